// Stand-in for Realm Java's RealmList: Realm needs Android native libraries, which do not load on a
// JVM. A plain list held by a model; managed objects never have a null RealmList field.
package io.realm;

import java.util.ArrayList;

/**
 * Realm's RealmList extends AbstractList, not ArrayList.
 */
public class RealmList<E> extends ArrayList<E> {
}
