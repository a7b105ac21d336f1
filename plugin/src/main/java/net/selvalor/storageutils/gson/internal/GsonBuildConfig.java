/*
 * Holds a build-time version string; the class cannot be instantiated.
 */
package net.selvalor.storageutils.gson.internal;

public final class GsonBuildConfig {
  private GsonBuildConfig() {
  }

  public static final String VERSION = "2.9.0";
}
