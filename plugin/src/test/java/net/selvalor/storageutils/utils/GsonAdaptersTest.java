/*
 * Checks the adapters in the Gson from StorageUtils.getGson. An ItemStack becomes one JSON string,
 * whether alone, in an array or in a list, and arrays and lists keep their order and their null
 * entries. A Location becomes an object whose world is found again by name, and the static helpers
 * of ItemStackSerializer and ItemStackDeserializer are checked on their own.
 */
package net.selvalor.storageutils.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.selvalor.storageutils.StorageUtils;
import net.selvalor.storageutils.gson.Gson;
import net.selvalor.storageutils.gson.JsonArray;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonObject;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WorldCreator;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GsonAdaptersTest {

    private final StorageUtils storageUtils = new StorageUtils();
    private final Gson gson = storageUtils.getGson();
    private final ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1);
    private final ItemStack bread = new ItemStack(Material.BREAD, 16);

    @Test
    void itemStackIsOneBase64StringReadBackEqual() {
        JsonElement json = gson.toJsonTree(sword);
        assertTrue(json.getAsJsonPrimitive().isString());
        assertEquals(sword, gson.fromJson(gson.toJson(sword), ItemStack.class));
    }

    @Test
    void itemStackArrayKeepsOrderAndNullsAndSkipsEntriesThatAreNotStrings() {
        ItemStack[] items = {bread, null, sword};
        String json = gson.toJson(items);
        // Three elements, so the null slot is written as JSON null instead of being dropped.
        assertEquals(3, gson.fromJson(json, JsonArray.class).size());
        assertArrayEquals(items, gson.fromJson(json, ItemStack[].class));
        String withObject = json.replaceFirst("null", "{}");
        // The null entry became an empty object, and reading yields two stacks, not three: an
        // entry that is not a string is left out rather than read as null.
        assertArrayEquals(new ItemStack[] {bread, sword}, gson.fromJson(withObject, ItemStack[].class));
    }

    @Test
    void itemStackListWithANullRoundTripsThroughListType() {
        List<ItemStack> items = Arrays.asList(bread, null, sword);
        // getListType tells Gson the element type, so each element goes through the ItemStack
        // adapter; the next line checks that element 0 is a string.
        String json = gson.toJson(items, storageUtils.getListType());
        assertTrue(gson.fromJson(json, JsonArray.class).get(0).getAsJsonPrimitive().isString());
        assertEquals(items, gson.fromJson(json, storageUtils.getListType()));
    }

    @Test
    void locationIsAnObjectWithTheWorldNameLookedUpWhenRead() {
        Location location = new Location(Bukkit.createWorld(new WorldCreator("world")), 1.5, 64, -3, 90, 15);
        JsonObject json = gson.toJsonTree(location).getAsJsonObject();
        assertEquals("world", json.get("world").getAsString());
        assertEquals(-3, json.get("z").getAsDouble());
        assertEquals(location, gson.fromJson(json, Location.class));

        // This world was never created, so getWorld finds nothing under that name on reading, and
        // the Location comes back with a null world instead of an error.
        Location unloaded = new Location(() -> "unloaded", 0, 0, 0, 0, 0);
        assertNull(gson.fromJson(gson.toJson(unloaded), Location.class).getWorld());
    }

    @Test
    void staticBase64HelpersRoundTrip() throws Exception {
        assertEquals(bread, ItemStackDeserializer.deserialize(ItemStackSerializer.serialize(bread)));
    }
}
