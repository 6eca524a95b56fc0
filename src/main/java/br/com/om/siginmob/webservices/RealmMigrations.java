/*
 * Lets Realm open a database at any schema version, leaving the schema unchanged whatever
 * oldVersion and newVersion are.
 */
package br.com.om.siginmob.webservices;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class RealmMigrations implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Nenhuma alteração de esquema é aplicada
        realm.getSchema();
    }
}
