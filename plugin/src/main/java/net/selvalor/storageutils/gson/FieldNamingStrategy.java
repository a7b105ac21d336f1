/*
 * Maps a reflected Java field to the JSON key it uses.
 */
package net.selvalor.storageutils.gson;

import java.lang.reflect.Field;

public interface FieldNamingStrategy {

  String translateName(Field field);
}
