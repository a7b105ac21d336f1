/*
 * Writes an ItemStack array as a JSON array in slot order, passing each slot, empty ones too, to
 * the context typed as ItemStack so the Base64 serializer handles it; ItemStackArrayDeserializer
 * reads this form back.
 */
package net.selvalor.storageutils.utils;

import java.lang.reflect.Type;

import net.selvalor.storageutils.gson.JsonArray;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonSerializationContext;
import net.selvalor.storageutils.gson.JsonSerializer;

import org.bukkit.inventory.ItemStack;

public class ItemStackArraySerializer implements JsonSerializer<ItemStack[]> {

    @Override
    public JsonElement serialize(ItemStack[] itemStacks, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonArray jsonArray = new JsonArray();
        for (ItemStack itemStack : itemStacks) {
            jsonArray.add(jsonSerializationContext.serialize(itemStack, ItemStack.class));
        }

        return jsonArray;
    }
}
