// Stand-in for Realm's RealmMigration (not runnable here): called when a realm file is opened with a newer schema version.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
