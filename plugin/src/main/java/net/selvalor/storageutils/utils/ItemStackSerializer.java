/*
 * Encodes an ItemStack as Base64 text of its BukkitObjectOutputStream form and hands it to Gson as
 * a JSON string. ItemStackDeserializer reverses the same steps.
 */
package net.selvalor.storageutils.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;

import lombok.SneakyThrows;

import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonObject;
import net.selvalor.storageutils.gson.JsonParser;
import net.selvalor.storageutils.gson.JsonSerializationContext;
import net.selvalor.storageutils.gson.JsonSerializer;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class ItemStackSerializer implements JsonSerializer<ItemStack> {

    // Writes an ItemStack with a BukkitObjectOutputStream and encodes the bytes as Base64
    public static String serialize(ItemStack itemStack) throws IOException {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytesOut);
        out.writeObject(itemStack);
        out.flush();
        // The bytes are complete only after the stream is flushed and closed, so encoding must
        // follow these calls.
        out.close();

        return Base64Coder.encodeLines(bytesOut.toByteArray());
    }

    /**
     * SneakyThrows lets an IOException from encoding escape unchecked through Gson.
     */
    @Override
    @SneakyThrows
    public JsonElement serialize(ItemStack itemStack, Type type, JsonSerializationContext jsonSerializationContext) {
        String serialized = serialize(itemStack);
        // Builds a small JSON object text around the Base64 string and parses it to obtain a
        // JsonPrimitive holding that string.
        JsonObject jsonObject = (JsonObject) JsonParser.parseString("{ \"item\": \"" + serialized + "\" }");
        return jsonObject.getAsJsonPrimitive("item");
    }

}
