/*
 * Lets a custom serializer turn nested values into JSON elements.
 */
package net.selvalor.storageutils.gson;

import java.lang.reflect.Type;

public interface JsonSerializationContext {
    JsonElement serialize(Object src);

    JsonElement serialize(Object src, Type typeOfSrc);
}
