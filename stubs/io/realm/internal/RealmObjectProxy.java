// Stand-in for Realm Java's generated-proxy interface RealmObjectProxy: Realm needs Android native
// libraries, which do not load on a JVM. The in-memory Realm keeps the models themselves, never
// proxies, so the models' "instanceof RealmObjectProxy" checks are always false.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
