package net.selvalor.storageutils.utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.selvalor.storageutils.gson.JsonArray;
import net.selvalor.storageutils.gson.JsonDeserializationContext;
import net.selvalor.storageutils.gson.JsonDeserializer;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonParseException;

import org.bukkit.inventory.ItemStack;

public class ItemStackArrayDeserializer implements JsonDeserializer<ItemStack[]> {

    @Override
    public ItemStack[] deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Expects a JSON array of Base64 strings and nulls in the form ItemStackArraySerializer
        // writes. A null stays null in its place; any other entry that is not a string is skipped.
        JsonArray jsonArray = (JsonArray) jsonElement;
        List<ItemStack> items = new ArrayList<>();

        for (JsonElement element : jsonArray) {
            try {
                items.add(element.isJsonNull() ? null : jsonDeserializationContext.deserialize(element.getAsJsonPrimitive(), ItemStack.class));
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            }
        }
        return items.toArray(new ItemStack[0]);
    }
}
