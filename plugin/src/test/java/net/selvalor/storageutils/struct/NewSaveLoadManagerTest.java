/*
 * Tests NewSaveLoadManager with UUID keys that are not written to the JSON, so a loaded note can
 * only get its key from its file name through deserialize and setKey. Each test instance uses its
 * own folder. The saveTwoNotes helper writes two notes there, and a fresh manager then reads them,
 * either all at once with loadAll or one key at a time with load.
 */
package net.selvalor.storageutils.struct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.UUID;

import net.selvalor.storageutils.StorageUtils;

import org.junit.jupiter.api.Test;

class NewSaveLoadManagerTest {

    static class Note implements NewKeyToSave<UUID> {
        // Not written to the JSON: after loading, the key can only come from the file name.
        transient UUID owner;
        String text;

        public UUID getKey() {
            return owner;
        }

        public void setKey(UUID key) {
            this.owner = key;
        }
    }

    static class NoteManager extends NewSaveLoadManager<UUID, Note> {
        NoteManager(StorageUtils storageUtils, String folder) {
            super(storageUtils, storageUtils.getGson(), folder, Note.class);
        }

        public String serialize(UUID key) {
            return key.toString();
        }

        public UUID deserialize(String key) {
            return UUID.fromString(key);
        }
    }

    private final StorageUtils storageUtils = new StorageUtils();
    /**
     * System.nanoTime makes the folder name new for each test instance, so files from earlier runs
     * or other tests don't reach the loaded cache.
     */
    private final String folder = "notes-" + System.nanoTime();
    private final UUID first = UUID.randomUUID();
    private final UUID second = UUID.randomUUID();

    private NoteManager saveTwoNotes() {
        NoteManager manager = new NoteManager(storageUtils, folder);
        for (UUID owner : new UUID[] {first, second}) {
            Note note = new Note();
            note.owner = owner;
            note.text = "note of " + owner;
            manager.addToCache(note);
        }
        manager.saveAll();
        return manager;
    }

    @Test
    void saveAllAndLoadAllCarryTheKeyThroughSerializeAndDeserialize() throws Exception {
        saveTwoNotes();
        assertTrue(new File(storageUtils.getDataFolder(), folder + "/" + first + ".json").isFile());
        // The file has a valid UUID name but invalid JSON; the key set checked below shows that
        // loadAll skips it rather than failing or caching its key.
        File broken = new File(storageUtils.getDataFolder(), folder + "/" + UUID.randomUUID() + ".json");
        Files.writeString(broken.toPath(), "{ broken");

        NoteManager loaded = new NoteManager(storageUtils, folder);
        loaded.loadAll();
        assertEquals(Set.of(first, second), loaded.getCache().keySet());
        assertEquals(first, loaded.getFromCache(first).getKey());
        assertEquals("note of " + first, loaded.getFromCache(first).text);
    }

    @Test
    void loadOneKeyFromADirectoryThenPurgeKeepsTheFileOfTheCachedKey() {
        saveTwoNotes();
        NoteManager loaded = new NoteManager(storageUtils, folder);
        // The first argument is the folder as a path starting with /, the second the key in its
        // serialize form; only that key ends up cached, though both files exist.
        loaded.load("/" + folder, first.toString());
        assertEquals(Set.of(first), loaded.getCacheKeys());

        // The file of the key that is not cached goes only at JVM exit.
        loaded.purge();
        assertTrue(new File(storageUtils.getDataFolder(), folder + "/" + first + ".json").isFile());
        // Both files are still present right after purge, and the cache is unchanged.
        assertTrue(new File(storageUtils.getDataFolder(), folder + "/" + second + ".json").isFile());
        assertEquals(Set.of(first), loaded.getCacheKeys());
    }
}
