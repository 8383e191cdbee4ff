/*
 * Stand-in for the Realm database (io.realm). The served Realm needs native Android libraries and a
 * bytecode transformer that do not run on the JVM, so this is a small working store with only the
 * members this app calls: objects are kept per class in memory and written, as JSON, to the file
 * that the configuration names in the app's files directory at the end of each transaction, so they
 * survive a restart of the app.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

public class Realm implements Closeable {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** Loaded stores by file path; a new process (Realm.init) starts with none and reads the files. */
    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext();
        STORES.clear();
    }

    static File filesDir() {
        if (context == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return context.getFilesDir();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Set a default configuration first");
        }
        String path = defaultConfiguration.getFile().getAbsolutePath();
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store(defaultConfiguration);
            STORES.put(path, store);
        }
        // Every call wraps the same shared store and close() below does nothing, whereas Realm
        // counts the instances it hands out and releases them when each one is closed.
        return new Realm(store);
    }

    /**
     * The changes are written to the file when the transaction ends; a transaction that throws
     * writes nothing.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            // If the transaction throws, its in-memory changes stay in the store here and are
            // written by the next transaction, whereas Realm cancels the transaction and rolls its
            // changes back before rethrowing.
            transaction.execute(this);
            store.write();
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // No open transaction is required here, unlike Realm, which throws IllegalStateException
        // outside one; the object returned is a detached copy, not a managed object that follows
        // later writes.
        synchronized (store) {
            E stored = copyOf(object);
            List<RealmObject> objects = store.objectsOf(object.getClass());
            Field key = primaryKey(object.getClass());
            if (key == null) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
            }
            for (int i = 0; i < objects.size(); i++) {
                Object value = readField(objects.get(i), key.getName());
                if (value != null && value.equals(readField(object, key.getName()))) {
                    objects.set(i, stored);
                    return stored;
                }
            }
            objects.add(stored);
            return stored;
        }
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (store) {
            store.objectsOf(clazz).clear();
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (store) {
            // The query works on a snapshot of the list, unlike Realm, whose results stay live and
            // follow later writes.
            return new RealmQuery<>((List<E>) (List<?>) store.objectsOf(clazz));
        }
    }

    /** A detached copy, which later writes to the store do not change. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        // Any object is copied here, unlike Realm, which throws IllegalArgumentException for an
        // object it does not manage.
        return copyOf(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyOf(object));
        }
        return copies;
    }

    @Override
    public void close() {
    }

    @SuppressWarnings("unchecked")
    private static <E> E copyOf(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        return null;
    }

    static Object readField(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getName());
    }

    /** The objects of one file, by class name. */
    private static final class Store {
        private final RealmConfiguration configuration;
        private final Map<String, List<RealmObject>> objects = new LinkedHashMap<>();

        Store(RealmConfiguration configuration) {
            this.configuration = configuration;
            File file = configuration.getFile();
            if (!file.exists()) {
                return;
            }
            try (Reader reader = new FileReader(file)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                    Class<?> clazz = Class.forName(entry.getKey());
                    List<RealmObject> list = objectsOf(clazz);
                    for (JsonElement element : entry.getValue().getAsJsonArray()) {
                        list.add((RealmObject) GSON.fromJson(element, clazz));
                    }
                }
            } catch (Exception e) {
                if (!configuration.shouldDeleteIfMigrationNeeded()) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
                objects.clear();
                file.delete();
            }
        }

        List<RealmObject> objectsOf(Class<?> clazz) {
            List<RealmObject> list = objects.get(clazz.getName());
            if (list == null) {
                list = new ArrayList<>();
                objects.put(clazz.getName(), list);
            }
            return list;
        }

        void write() {
            JsonObject root = new JsonObject();
            for (Map.Entry<String, List<RealmObject>> entry : objects.entrySet()) {
                JsonArray array = new JsonArray();
                for (RealmObject object : entry.getValue()) {
                    array.add(GSON.toJsonTree(object));
                }
                root.add(entry.getKey(), array);
            }
            File file = configuration.getFile();
            file.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(root, writer);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
        }
    }
}
