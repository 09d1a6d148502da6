// Stand-in for Realm Java's RealmResults: Realm needs Android native libraries, which do not load on
// a JVM. A snapshot list of query results.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults() {
    }

    /**
     * A new result list ordered by the named field, ascending (its values must be Comparable; nulls
     * first).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        // sortOrder is ignored, so results are always ascending; Realm sorts descending for
        // Sort.DESCENDING.
        Comparator<E> order = Comparator.comparing(e -> (Comparable) Realm.fieldValue(e, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        RealmResults<E> sorted = new RealmResults<>();
        sorted.addAll(this);
        sorted.sort(order);
        return sorted;
    }
}
