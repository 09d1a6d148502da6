// Stand-in for Realm Java's RealmObject: Realm needs Android native libraries, which do not load on
// a JVM. The base of the project's models; it only knows the in-memory Realm that keeps it.
package io.realm;

public abstract class RealmObject implements RealmModel {

    // the Realm that keeps this object, null while it is unmanaged
    transient Realm realm;

    /**
     * Removes this object from its Realm. Objects it refers to stay stored, as in Realm.
     */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        // No write transaction is required here, unlike Realm.
        realm.remove(this);
    }
}
