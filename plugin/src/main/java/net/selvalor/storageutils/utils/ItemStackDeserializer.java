/*
 * Turns a Base64 JSON string back into an ItemStack by decoding the bytes and reading one object
 * from a BukkitObjectInputStream. The static method does the decoding, and the Gson callback only
 * pulls the string out of the element.
 */
package net.selvalor.storageutils.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Type;

import lombok.SneakyThrows;

import net.selvalor.storageutils.gson.JsonDeserializationContext;
import net.selvalor.storageutils.gson.JsonDeserializer;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonParseException;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class ItemStackDeserializer implements JsonDeserializer<ItemStack> {

    // Reads an ItemStack from Base64 data written by a BukkitObjectOutputStream
    public static ItemStack deserialize(String base64) throws IOException, ClassNotFoundException {
        // decodeLines skips line separators, so the multi-line text written by ItemStackSerializer
        // decodes.
        byte[] data = Base64Coder.decodeLines(base64);
        ByteArrayInputStream bytesIn = new ByteArrayInputStream(data);
        BukkitObjectInputStream in = new BukkitObjectInputStream(bytesIn);
        ItemStack itemStack = (ItemStack) in.readObject();
        in.close();

        return itemStack;
    }

    @Override
    @SneakyThrows
    public ItemStack deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // A non-primitive element makes getAsJsonPrimitive throw IllegalStateException, which the
        // array deserializers catch; SneakyThrows lets IOException and ClassNotFoundException from
        // decoding escape unchecked.
        return deserialize(jsonElement.getAsJsonPrimitive().getAsString());
    }
}
