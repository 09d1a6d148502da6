// Stand-in for Realm Java's Sort: Realm needs Android native libraries, which do not load on a JVM.
package io.realm;

public enum Sort {
    /**
     * Realm also has DESCENDING.
     */
    ASCENDING
}
