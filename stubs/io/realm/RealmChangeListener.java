// Stand-in for Realm Java's RealmChangeListener: Realm needs Android native libraries, which do not
// load on a JVM. Called on the main looper after each committed transaction.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
