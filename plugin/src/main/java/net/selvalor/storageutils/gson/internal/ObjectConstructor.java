/*
 * Creates a new instance of T with no arguments.
 */
package net.selvalor.storageutils.gson.internal;

public interface ObjectConstructor<T> {
  T construct();
}
