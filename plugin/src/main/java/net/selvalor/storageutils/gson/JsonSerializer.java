/*
 * Turns a value of type T into a JSON element tree.
 */
package net.selvalor.storageutils.gson;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
