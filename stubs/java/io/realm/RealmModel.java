// Stand-in for Realm's RealmModel (Realm's native library does not run on the JVM): marks a class whose objects a Realm stores.
package io.realm;

public interface RealmModel {
}
