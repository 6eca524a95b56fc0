// Stand-in for Realm's RealmSchema (not runnable here): the type DynamicRealm.getSchema returns; the stand-in store keeps no schema beyond the model classes themselves.
package io.realm;

public class RealmSchema {

    RealmSchema() {
    }
}
