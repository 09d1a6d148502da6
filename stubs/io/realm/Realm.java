// Stand-in for Realm Java's Realm: Realm needs Android native libraries, which do not load on a JVM.
// An in-memory store: one shared instance per configuration name, holding the model objects
// themselves (no copies); queries read fields by name; change listeners are called on the main
// looper after each committed transaction. Every method is thread-safe.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Realm implements Closeable {

    /**
     * The body of a write transaction; it receives the Realm it runs in.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Realm> instances = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    // stored objects by class, in insertion order
    private final Map<Class<?>, List<Object>> objects = new LinkedHashMap<>();
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();

    private Realm() {
    }

    public static synchronized void init(Context context) {
        // The context is not used, whereas Realm uses it to find its files directory and load its
        // native library.
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * The one instance of the default configuration; every call returns the same object.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Realm keeps a reference-counted instance per thread that close() releases; here one
        // object serves every thread and every caller.
        Realm realm = instances.get(defaultConfiguration.getRealmFileName());
        if (realm == null) {
            realm = new Realm();
            instances.put(defaultConfiguration.getRealmFileName(), realm);
        }
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction at once on the calling thread, one transaction at a time. An exception
     * propagates and no listener is told (changes already made to the objects stay).
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (this) {
            // A transaction started inside this one just runs, as the lock is reentrant, where
            // Realm throws because a write transaction is already open.
            transaction.execute(this);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (RealmChangeListener<Realm> listener : listeners) {
                listener.onChange(this);
            }
        });
    }

    /**
     * Stores the object itself; an object already stored is left as it is.
     */
    public synchronized <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Realm returns a managed copy and overwrites a stored object that has the same primary
        // key; here only identity is checked, so a second object with an equal key is stored
        // beside the first.
        if (!contains(object)) {
            add(object);
        }
        return object;
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // Unlike Realm, this needs no write transaction and does not throw on a duplicate primary
        // key.
        return copyToRealmOrUpdate(object);
    }

    /**
     * A new stored object of the class, made with its no-argument constructor.
     */
    public synchronized <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            // Realm demands a write transaction here and, for a class with a primary key, a key
            // value; this store checks neither.
            E object = clazz.getDeclaredConstructor().newInstance();
            add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * The instance is shared, so closing it keeps its objects and listeners.
     */
    @Override
    public void close() {
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        listeners.remove(listener);
    }

    synchronized List<Object> snapshot(Class<?> clazz) {
        List<Object> list = objects.get(clazz);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized void remove(RealmObject object) {
        List<Object> list = objects.get(object.getClass());
        if (list != null) {
            list.removeIf(o -> o == object);
        }
        object.realm = null;
    }

    private boolean contains(Object object) {
        List<Object> list = objects.get(object.getClass());
        if (list != null) {
            for (Object o : list) {
                if (o == object) return true;
            }
        }
        return false;
    }

    /**
     * Like a managed Realm object, a stored object has no null RealmList field.
     */
    private void add(Object object) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == RealmList.class && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        if (field.get(object) == null) {
                            field.set(object, new RealmList<>());
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
        objects.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(object);
    }

    /**
     * The value of the named field of the object, read by reflection.
     */
    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }
}
