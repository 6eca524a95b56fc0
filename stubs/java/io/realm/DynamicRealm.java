// Stand-in for Realm's DynamicRealm (not runnable here): the realm file that a migration sees.
package io.realm;

public class DynamicRealm {

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
