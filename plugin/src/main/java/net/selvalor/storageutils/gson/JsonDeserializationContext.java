/*
 * Lets a custom deserializer hand nested elements back for typed decoding.
 */
package net.selvalor.storageutils.gson;

import java.lang.reflect.Type;

public interface JsonDeserializationContext {
    <T> T deserialize(JsonElement json, Type typeOfT) throws JsonParseException;
}
