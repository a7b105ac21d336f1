/*
 * Static hook letting internal code make a JsonReader read the pending name as a value.
 */
package net.selvalor.storageutils.gson.internal;

import java.io.IOException;

import net.selvalor.storageutils.gson.stream.JsonReader;

public abstract class JsonReaderInternalAccess {
  public static JsonReaderInternalAccess INSTANCE;

  public abstract void promoteNameToValue(JsonReader reader) throws IOException;
}
