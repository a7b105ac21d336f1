/*
 * Converts a parsed JSON element into a value of the given type.
 */
package net.selvalor.storageutils.gson;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
    T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
