// Stand-in for Realm's RealmQuery (not runnable here): equality conditions on the model's fields, all of which an object must meet.
package io.realm;

import com.google.gson.JsonElement;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;

    private final Class<E> clazz;

    private final List<Map.Entry<String, JsonElement>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Realm.checkField(clazz, fieldName, String.class);
        conditions.add(new AbstractMap.SimpleEntry<>(fieldName, Realm.toJson(value)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        Realm.checkField(clazz, fieldName, Boolean.class, boolean.class);
        conditions.add(new AbstractMap.SimpleEntry<>(fieldName, Realm.toJson(value)));
        return this;
    }

    /**
     * Conditions are joined by AND already; this only reads as the query does.
     */
    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        return realm.findAll(clazz, conditions);
    }
}
