/*
 * Tests the String-keyed SaveLoadManager: a crate saved under food is written as food.json in a
 * folder unique to the test instance, and hand-written files then show what loadAll caches. Only
 * non-empty files ending in .json that hold valid JSON are cached, each under its file name
 * without the extension. An empty file, broken JSON and a .txt file are skipped.
 */
package net.selvalor.storageutils.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import net.selvalor.storageutils.StorageUtils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class SaveLoadManagerTest {

    static class Crate implements KeyToSave {
        String key;
        ItemStack[] items;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }

    static class CrateManager extends SaveLoadManager<Crate> {
        CrateManager(StorageUtils storageUtils, String folder) {
            super(storageUtils, storageUtils.getGson(), folder, Crate.class);
        }
    }

    private final StorageUtils storageUtils = new StorageUtils();
    private final String folder = "crates-" + System.nanoTime();

    @Test
    void saveAllWritesKeyJsonAndLoadAllReadsJsonFilesKeyedByFileName() throws Exception {
        CrateManager manager = new CrateManager(storageUtils, folder);
        Crate crate = new Crate();
        crate.key = "food";
        crate.items = new ItemStack[] {new ItemStack(Material.BREAD, 16)};
        manager.addToCache(crate);
        manager.saveAll();
        File directory = new File(storageUtils.getDataFolder(), folder);
        assertTrue(new File(directory, "food.json").isFile());
        // The JSON holds key old, but the assertions below show the cached entry is keyed renamed
        // and its getKey returns renamed, both taken from the file name.
        Files.writeString(directory.toPath().resolve("renamed.json"), "{\"key\": \"old\"}");
        Files.writeString(directory.toPath().resolve("empty.json"), "");
        Files.writeString(directory.toPath().resolve("broken.json"), "{ broken");
        Files.writeString(directory.toPath().resolve("notes.txt"), "{\"key\": \"notes\"}");

        CrateManager loaded = new CrateManager(storageUtils, folder);
        loaded.loadAll();
        assertEquals(Set.of("food", "renamed"), loaded.getCacheKeys());
        assertArrayEquals(crate.items, loaded.getFromCache("food").items);
        assertEquals("renamed", loaded.getFromCache("renamed").getKey());
        // Removing from the cache changes what containsKey and getCacheValues report, leaving only
        // food.
        loaded.removeFromCache("renamed");
        assertFalse(loaded.containsKey("renamed"));
        assertEquals(1, loaded.getCacheValues().size());
    }
}
