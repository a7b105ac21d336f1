/*
 * Builds a type adapter for a requested type from a Gson instance.
 */
package net.selvalor.storageutils.gson;

import net.selvalor.storageutils.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
  <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
