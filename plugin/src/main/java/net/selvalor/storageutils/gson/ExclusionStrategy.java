/*
 * Lets callers decide which fields and classes serialization should skip.
 */
package net.selvalor.storageutils.gson;

public interface ExclusionStrategy {
  boolean shouldSkipField(FieldAttributes field);

  boolean shouldSkipClass(Class<?> clazz);
}
