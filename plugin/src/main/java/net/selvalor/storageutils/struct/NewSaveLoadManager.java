/*
 * Keeps values of type V in an in-memory map keyed by K and mirrors each entry to its own JSON
 * file in a folder under the plugin data folder. Subclasses supply serialize and deserialize to
 * turn a key into a file name stem and back, so key k lives in serialize(k) plus .json. loadAll
 * fills the map from the folder, saveAll writes every entry back, and purge marks files whose key
 * is no longer in the map. The map is a plain HashMap returned live by getCache, getCacheKeys and
 * getCacheValues, so changes through them change what saveAll writes.
 */
package net.selvalor.storageutils.struct;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.selvalor.storageutils.gson.Gson;
import net.selvalor.storageutils.gson.JsonParseException;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class NewSaveLoadManager<K, V extends NewKeyToSave<K>> {

    private final File dataDirectory;
    private final JavaPlugin plugin;
    private final Gson gson;
    private final Class<V> clazz;
    private final Map<K, V> cache;

    protected NewSaveLoadManager(JavaPlugin plugin, Gson gson, String dataDirectory, Class<V> clazz) {
        this.plugin = plugin;
        this.gson = gson;
        this.clazz = clazz;
        // Relative to the plugin data folder; for example "homes" resolves to the homes folder
        // inside it.
        this.dataDirectory = new File(plugin.getDataFolder(), dataDirectory);
        this.cache = new HashMap<>();
    }

    public void loadAll() {
        if (!dataDirectory.exists()) {
            dataDirectory.mkdirs();
        }

        // listFiles returns null when the path is not a readable directory, for instance if mkdirs
        // failed.
        File[] jsonFiles = dataDirectory.listFiles((dir, name) -> name.endsWith(".json"));
        if (jsonFiles == null) {
            return;
        }

        for (File file : jsonFiles) {
            load(file);
        }
    }

    public void saveAll() {
        if (!dataDirectory.exists()) {
            dataDirectory.mkdirs();
        }

        for (Map.Entry<K, V> entry : cache.entrySet()) {
            // File names come from the map key, not from the value's own getKey.
            save(serialize(entry.getKey()), entry.getValue());
        }
    }

    public void purge() {
        if (!dataDirectory.exists()) {
            dataDirectory.mkdirs();
        }

        // Files whose key is no longer cached are removed when the JVM exits
        for (File file : Objects.requireNonNull(dataDirectory.listFiles())) {
            // Each stem goes back through deserialize, so deserialize must accept every stem that
            // serialize produces.
            K key = deserialize(file.getName().substring(0, file.getName().length() - 5));
            if (!containsKey(key)) {
                file.deleteOnExit();
            }
        }
    }

    public void load(String dataDirectory, String key) {
        load(new File(plugin.getDataFolder() + dataDirectory, key + ".json"));
    }

    public void load(File file) {
        String fileName = file.getName();
        // Drops the five characters of ".json", so "abc.json" gives key "abc", which deserialize
        // then converts to K.
        String key = fileName.substring(0, fileName.length() - 5);

        try (FileReader reader = new FileReader(file)) {
            V v = gson.fromJson(reader, clazz);

            if (v == null) {
                return;
            }

            // The key from the file name overrides whatever key the JSON held, keeping the value's
            // key and its map key equal.
            v.setKey(deserialize(key));
            cache.put(deserialize(key), v);
        } catch (IOException | JsonParseException e) {
            // Errors are printed and the file skipped, so loadAll carries on with the rest.
            e.printStackTrace();
        }
    }

    private void save(String key, V v) {
        File file = new File(dataDirectory, key + ".json");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String jsonString = gson.toJson(v);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(jsonString);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public V getFromCache(K key) {
        return cache.get(key);
    }

    public void addToCache(V v) {
        cache.put(v.getKey(), v);
    }

    public void removeFromCache(V v) {
        cache.remove(v.getKey());
    }

    public void removeFromCache(K key) {
        cache.remove(key);
    }

    public boolean containsKey(K key) {
        return cache.containsKey(key);
    }

    public Set<K> getCacheKeys() {
        return cache.keySet();
    }

    public Collection<V> getCacheValues() {
        return cache.values();
    }

    public abstract String serialize(K key);
    public abstract K deserialize(String key);

    public Map<K, V> getCache() {
        return cache;
    }
}
