/*
 * Keeps values of type T in an in-memory map keyed by String and mirrors each entry to a JSON file
 * named after its key in a folder under the plugin data folder. loadAll fills the map from every
 * .json file there, saveAll writes every entry back, and the cache methods read and change the map
 * in between. The key is the file name stem itself, so a value with key abc is stored in abc.json.
 */
package net.selvalor.storageutils.utils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.selvalor.storageutils.gson.Gson;
import net.selvalor.storageutils.gson.JsonParseException;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class SaveLoadManager<T extends KeyToSave> {

    private final File dataDirectory;
    private final Gson gson;
    private final Class<T> clazz;
    private final Map<String, T> cache;

    protected SaveLoadManager(JavaPlugin plugin, Gson gson, String dataDirectory, Class<T> clazz) {
        this.gson = gson;
        this.clazz = clazz;
        this.dataDirectory = new File(plugin.getDataFolder(), dataDirectory);
        this.cache = new HashMap<>();
    }

    public void loadAll() {
        if (!dataDirectory.exists()) {
            dataDirectory.mkdirs();
        }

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

        for (Map.Entry<String, T> entry : cache.entrySet()) {
            // The map key, not the value's getKey, names the file, so changing a cached value's
            // key alone does not move it.
            save(entry.getKey(), entry.getValue());
        }
    }

    public void load(File file) {
        String fileName = file.getName();
        // Strips ".json": "abc.json" gives key "abc", which is then set on the value and used as
        // the map key.
        String key = fileName.substring(0, fileName.length() - 5);

        try (FileReader reader = new FileReader(file)) {
            T t = gson.fromJson(reader, clazz);

            if (t == null) {
                return;
            }

            t.setKey(key);
            cache.put(key, t);
        } catch (IOException | JsonParseException e) {
            // Errors are printed and the file skipped, so loadAll continues with the next file.
            e.printStackTrace();
        }
    }

    private void save(String key, T t) {
        File file = new File(dataDirectory, key + ".json");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String jsonString = gson.toJson(t);
        // FileWriter without append replaces the previous file contents.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(jsonString);
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public T getFromCache(String key) {
        return cache.get(key);
    }

    public void addToCache(T t) {
        cache.put(t.getKey(), t);
    }

    public void removeFromCache(T t) {
        cache.remove(t.getKey());
    }

    public void removeFromCache(String key) {
        cache.remove(key);
    }

    public boolean containsKey(String key) {
        return cache.containsKey(key);
    }

    public Set<String> getCacheKeys() {
        return cache.keySet();
    }

    public Collection<T> getCacheValues() {
        return cache.values();
    }
}
