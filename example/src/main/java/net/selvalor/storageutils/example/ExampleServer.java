/*
 * Runs a round trip outside a server: reads plugin.yml from the classpath, builds and enables the
 * plug-in class its main entry names, then saves one kit keyed by a String and one home keyed by a
 * UUID and reads each back through a new manager. Both managers share the StorageUtils instance
 * and its Gson, which are only asked for after onEnable. onDisable comes last, after all saving
 * and loading.
 */
package net.selvalor.storageutils.example;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.struct.NewKeyToSave;
import net.selvalor.storageutils.struct.NewSaveLoadManager;
import net.selvalor.storageutils.utils.KeyToSave;
import net.selvalor.storageutils.utils.SaveLoadManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plays the game server's part (load the plug-in that plugin.yml names, enable it, disable it), and in
 * between uses the plug-in as a dependent plug-in would. Data lands in plugins/StorageUtils/ under the
 * working directory.
 */
public final class ExampleServer {

    public static void main(String[] args) throws Exception {
        Map<String, Object> description;
        try (InputStream in = ExampleServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        // The main entry must be a fully qualified class name with a public no-argument
        // constructor; the cast throws a ClassCastException if that class is not a JavaPlugin.
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        // The world is created before any Location is saved, so the stored name, world, resolves
        // to a loaded world again when the kits and homes are read back.
        Location spawn = new Location(Bukkit.createWorld(new WorldCreator("world")), 10.5, 64, -3.25, 90, 15);

        StorageUtils storageUtils = StorageUtils.getInstance();
        Kit kit = new Kit();
        kit.key = "starter";
        kit.items = new ItemStack[] {new ItemStack(Material.DIAMOND_SWORD, 1), new ItemStack(Material.BREAD, 16)};
        kit.extras = List.of(new ItemStack(Material.TORCH, 32));
        kit.spawn = spawn;
        KitManager kits = new KitManager(storageUtils);
        kits.addToCache(kit);
        kits.saveAll();
        System.out.println("saved:  " + kit);
        // A new manager starts with its own cache, so the kit printed next comes from the
        // starter.json just written, not from the first manager's object.
        KitManager reloadedKits = new KitManager(storageUtils);
        reloadedKits.loadAll();
        System.out.println("loaded: " + reloadedKits.getFromCache("starter"));

        Home home = new Home();
        // nameUUIDFromBytes gives the same UUID for the same bytes on every run, so the home's
        // file name does not change between runs.
        home.owner = UUID.nameUUIDFromBytes("Steve".getBytes());
        home.location = spawn;
        HomeManager homes = new HomeManager(storageUtils);
        homes.addToCache(home);
        homes.saveAll();
        System.out.println("saved:  " + home);
        HomeManager reloadedHomes = new HomeManager(storageUtils);
        reloadedHomes.loadAll();
        System.out.println("loaded: " + reloadedHomes.getFromCache(home.owner));

        plugin.onDisable();
    }

    static class Kit implements KeyToSave {
        String key;
        ItemStack[] items;
        List<ItemStack> extras;
        Location spawn;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String toString() {
            return "Kit{" + key + ", items=" + Arrays.toString(items) + ", extras=" + extras + ", spawn=" + spawn + "}";
        }
    }

    static class KitManager extends SaveLoadManager<Kit> {
        KitManager(StorageUtils storageUtils) {
            super(storageUtils, storageUtils.getGson(), "kits", Kit.class);
        }
    }

    static class Home implements NewKeyToSave<UUID> {
        UUID owner;
        Location location;

        public UUID getKey() {
            return owner;
        }

        public void setKey(UUID key) {
            this.owner = key;
        }

        public String toString() {
            return "Home{" + owner + ", location=" + location + "}";
        }
    }

    /**
     * serialize and deserialize have to undo each other: the UUID string written as the file name
     * is parsed back into the key when loading.
     */
    static class HomeManager extends NewSaveLoadManager<UUID, Home> {
        HomeManager(StorageUtils storageUtils) {
            super(storageUtils, storageUtils.getGson(), "homes", Home.class);
        }

        public String serialize(UUID key) {
            return key.toString();
        }

        public UUID deserialize(String key) {
            return UUID.fromString(key);
        }
    }
}
