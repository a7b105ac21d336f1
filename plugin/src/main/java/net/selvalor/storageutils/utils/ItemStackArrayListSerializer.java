/*
 * Writes a List of ItemStack as a JSON array, sending each element, null included, through the
 * context typed as ItemStack so the registered Base64 serializer applies. Order is kept, which
 * ItemStackArrayListDeserializer relies on to rebuild the list.
 */
package net.selvalor.storageutils.utils;

import java.lang.reflect.Type;
import java.util.List;

import net.selvalor.storageutils.gson.JsonArray;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonSerializationContext;
import net.selvalor.storageutils.gson.JsonSerializer;

import org.bukkit.inventory.ItemStack;

public class ItemStackArrayListSerializer implements JsonSerializer<List<ItemStack>> {

    @Override
    public JsonElement serialize(List<ItemStack> itemStacks, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonArray jsonArray = new JsonArray();
        for (ItemStack itemStack : itemStacks) {
            jsonArray.add(jsonSerializationContext.serialize(itemStack, ItemStack.class));
        }
        return jsonArray;
    }
}
