/*
 * Decides which Number type a JSON number read from the reader becomes.
 */
package net.selvalor.storageutils.gson;

import java.io.IOException;

import net.selvalor.storageutils.gson.stream.JsonReader;

@FunctionalInterface
public interface ToNumberStrategy {
  Number readNumber(JsonReader reader) throws IOException;
}
