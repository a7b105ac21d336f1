/*
 * Bootstraps the plugin and builds one shared Gson that stores Bukkit ItemStacks as Base64 strings
 * and Locations through custom adapters. The plugin sets a static instance on enable and clears it
 * on disable, so other code reaches the configured Gson through getInstance().getGson() while the
 * plugin is enabled. The Gson writes indented JSON, keeps null fields, uses Java field names
 * unchanged as keys and parses leniently.
 */
package net.selvalor.storageutils;

import java.lang.reflect.Type;
import java.util.List;

import net.selvalor.storageutils.gson.FieldNamingPolicy;
import net.selvalor.storageutils.gson.Gson;
import net.selvalor.storageutils.gson.GsonBuilder;
import net.selvalor.storageutils.gson.reflect.TypeToken;
import net.selvalor.storageutils.utils.ItemStackArrayDeserializer;
import net.selvalor.storageutils.utils.ItemStackArrayListDeserializer;
import net.selvalor.storageutils.utils.ItemStackArrayListSerializer;
import net.selvalor.storageutils.utils.ItemStackArraySerializer;
import net.selvalor.storageutils.utils.ItemStackDeserializer;
import net.selvalor.storageutils.utils.ItemStackSerializer;
import net.selvalor.storageutils.utils.LocationDeserializer;
import net.selvalor.storageutils.utils.LocationSerializer;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class StorageUtils extends JavaPlugin {

    /**
     * Null before onEnable runs and again after onDisable, so callers of getInstance must handle
     * null then.
     */
    private static StorageUtils INSTANCE;
    /**
     * Must stay above gson, because field initializers run in order and the builder registers the
     * list adapters under this type.
     */
    private final Type listType = new TypeToken<List<ItemStack>>() {}.getType();
    /**
     * Serializer and deserializer for each type are registered in separate calls; the list
     * adapters match the declared type List of ItemStack.
     */
    private final Gson gson = new GsonBuilder().setPrettyPrinting().serializeNulls()
            .registerTypeAdapter(ItemStack.class, new ItemStackSerializer()).setLenient()
            .registerTypeAdapter(ItemStack.class, new ItemStackDeserializer()).setLenient()
            .registerTypeAdapter(ItemStack[].class, new ItemStackArraySerializer()).setLenient()
            .registerTypeAdapter(ItemStack[].class, new ItemStackArrayDeserializer()).setLenient()
            .registerTypeAdapter(Location.class, new LocationSerializer()).setLenient()
            .registerTypeAdapter(Location.class, new LocationDeserializer()).setLenient()
            .registerTypeAdapter(listType, new ItemStackArrayListSerializer()).setLenient()
            .registerTypeAdapter(listType, new ItemStackArrayListDeserializer()).setLenient()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .create();

    @Override
    public void onEnable() {
        INSTANCE = this;
    }

    @Override
    public void onDisable() {
        INSTANCE = null;
    }

    public Type getListType() {
        return listType;
    }

    public Gson getGson() {
        return gson;
    }

    public static StorageUtils getInstance() {
        return INSTANCE;
    }
}
