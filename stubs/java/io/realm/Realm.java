// Stand-in for Realm (its native library does not run on the JVM): stores each model class's objects, by primary key, in a JSON file under the configuration's name in the app's files dir.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Objects are copied in by insertOrUpdate and copied out by queries; a query's results do not follow
 * later writes. The fields are stored under their Java names, as the queries name them.
 */
public class Realm implements Closeable {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final Map<String, Store> STORES = new HashMap<>();

    private static Context applicationContext;

    private static RealmConfiguration defaultConfiguration;

    private final Store store;

    private boolean inTransaction;

    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * Keeps the context; the first call also sets the default configuration ("default.realm",
     * schema version 0).
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Realm.init precisa de um Context.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * Opens the default configuration's file. A file of an older schema version goes through the
     * configuration's migration first; a newer one cannot be opened.
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        File file;
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Chame Realm.init(Context) antes de abrir um Realm.");
            }
            configuration = defaultConfiguration;
            file = new File(applicationContext.getFilesDir(), configuration.name);
        }
        Store store;
        synchronized (STORES) {
            store = STORES.get(file.getPath());
            if (store == null) {
                store = new Store(file);
                STORES.put(file.getPath(), store);
            }
        }
        store.open(configuration);
        return new Realm(store);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction while no other one runs on the same file, then writes the file. If the
     * transaction throws, its changes are dropped and the exception goes on to the caller.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            inTransaction = true;
            try {
                transaction.execute(this);
                store.save();
            } catch (RuntimeException | Error e) {
                store.load();
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /**
     * Stores a copy of each object; one whose primary key is already stored replaces that object.
     */
    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("insertOrUpdate só pode ser chamado dentro de executeTransaction.");
        }
        for (RealmModel object : objects) {
            store.put(object);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    <E extends RealmModel> RealmResults<E> findAll(Class<E> clazz, List<Map.Entry<String, JsonElement>> conditions) {
        checkOpen();
        List<E> found = new ArrayList<>();
        synchronized (store) {
            Map<String, JsonObject> rows = store.tables.get(clazz.getName());
            if (rows != null) {
                for (JsonObject row : rows.values()) {
                    if (matches(row, conditions)) {
                        found.add(fromRow(clazz, row));
                    }
                }
            }
        }
        return new RealmResults<>(found);
    }

    private static boolean matches(JsonObject row, List<Map.Entry<String, JsonElement>> conditions) {
        for (Map.Entry<String, JsonElement> condition : conditions) {
            JsonElement value = row.has(condition.getKey()) ? row.get(condition.getKey()) : JsonNull.INSTANCE;
            if (!value.equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws unless the class or a superclass has a field of that name and of one of the types.
     */
    static void checkField(Class<?> clazz, String name, Class<?>... types) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                for (Class<?> type : types) {
                    if (field.getType() == type) {
                        return;
                    }
                }
                throw new IllegalArgumentException("O campo '" + name + "' de " + clazz.getSimpleName()
                        + " é " + field.getType().getSimpleName() + ".");
            }
        }
        throw new IllegalArgumentException("Consulta inválida: " + clazz.getSimpleName() + " não tem o campo '" + name + "'.");
    }

    static JsonElement toJson(Object value) {
        return GSON.toJsonTree(value);
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static JsonObject toRow(Object object) {
        JsonObject row = new JsonObject();
        try {
            for (Field field : fields(object.getClass())) {
                row.add(field.getName(), GSON.toJsonTree(field.get(object), field.getGenericType()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return row;
    }

    private static <E> E fromRow(Class<E> clazz, JsonObject row) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            for (Field field : fields(clazz)) {
                if (row.has(field.getName())) {
                    field.set(object, GSON.fromJson(row.get(field.getName()), field.getGenericType()));
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Não foi possível ler um " + clazz.getSimpleName() + " do Realm.", e);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Este Realm já foi fechado.");
        }
    }

    /**
     * One realm file: per model class name, the stored objects by key. The key is the primary key's
     * value, or a running number for classes without one.
     */
    private static final class Store {

        final File file;

        final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();

        long schemaVersion;

        /**
         * Whether tables hold the file's content; they stay in memory from then on.
         */
        boolean loaded;

        Store(File file) {
            this.file = file;
        }

        synchronized void open(RealmConfiguration configuration) {
            if (!file.exists()) {
                tables.clear();
                schemaVersion = configuration.schemaVersion;
                save();
                loaded = true;
                return;
            }
            if (!loaded) {
                load();
                loaded = true;
            }
            if (schemaVersion > configuration.schemaVersion) {
                throw new IllegalArgumentException("O arquivo " + file.getName() + " tem a versão de esquema "
                        + schemaVersion + ", maior que a " + configuration.schemaVersion + " pedida.");
            }
            if (schemaVersion < configuration.schemaVersion) {
                if (configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(), schemaVersion, configuration.schemaVersion);
                }
                schemaVersion = configuration.schemaVersion;
                save();
            }
        }

        synchronized void put(RealmModel object) {
            JsonObject row = toRow(object);
            Map<String, JsonObject> rows = tables.get(object.getClass().getName());
            if (rows == null) {
                rows = new LinkedHashMap<>();
                tables.put(object.getClass().getName(), rows);
            }
            String key = null;
            for (Field field : fields(object.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = row.get(field.getName()).toString();
                }
            }
            rows.put(key != null ? key : "#" + rows.size(), row);
        }

        synchronized void load() {
            tables.clear();
            schemaVersion = 0;
            if (!file.exists()) {
                return;
            }
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                schemaVersion = root.get("schemaVersion").getAsLong();
                for (Map.Entry<String, JsonElement> table : root.getAsJsonObject("tables").entrySet()) {
                    Map<String, JsonObject> rows = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> row : table.getValue().getAsJsonObject().entrySet()) {
                        rows.put(row.getKey(), row.getValue().getAsJsonObject());
                    }
                    tables.put(table.getKey(), rows);
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("Não foi possível ler o Realm " + file, e);
            }
        }

        synchronized void save() {
            JsonObject root = new JsonObject();
            root.addProperty("schemaVersion", schemaVersion);
            root.add("tables", GSON.toJsonTree(tables));
            File temp = new File(file.getPath() + ".tmp");
            try {
                try (Writer writer = Files.newBufferedWriter(temp.toPath(), StandardCharsets.UTF_8)) {
                    GSON.toJson(root, writer);
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("renomear " + temp + " falhou");
                }
            } catch (IOException e) {
                throw new IllegalStateException("Não foi possível gravar o Realm " + file, e);
            }
        }
    }
}
