/*
 * Drives the plug-in as the server would, building the class named by main in plugin.yml through
 * its no-argument constructor, and checks that StorageUtils.getInstance returns exactly that
 * object after onEnable and null after onDisable.
 */
package net.selvalor.storageutils;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class StorageUtilsTest {

    @Test
    void serverLoadsMainFromPluginYmlAndEnableSetsInstanceUntilDisable() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        assertSame(plugin, StorageUtils.getInstance());
        plugin.onDisable();
        assertNull(StorageUtils.getInstance());
    }
}
