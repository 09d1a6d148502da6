// Stand-in for Realm Java's RealmQuery: Realm needs Android native libraries, which do not load on
// a JVM. Filters the stored objects of one class by field values read by reflection.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // The field name is checked only when findAll reads a stored object, so never while none
        // is stored; Realm rejects an unknown field in equalTo itself.
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    /**
     * The first match in insertion order, or null.
     */
    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (Object object : realm.snapshot(clazz)) {
            if (matches(object)) {
                results.add(clazz.cast(object));
            }
        }
        return results;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Objects.equals(Realm.fieldValue(object, fields.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
