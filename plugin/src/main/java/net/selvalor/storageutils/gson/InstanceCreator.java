/*
 * Supplies a new instance of a type when deserialization needs one.
 */
package net.selvalor.storageutils.gson;

import java.lang.reflect.Type;

public interface InstanceCreator<T> {
  T createInstance(Type type);
}
