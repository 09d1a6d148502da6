// Stand-in for Realm Java's RealmModel: Realm needs Android native libraries, which do not load on
// a JVM. The marker interface of the objects the in-memory Realm keeps.
package io.realm;

public interface RealmModel {
}
