/*
 * Lets a stored value carry and receive its String cache key.
 */
package net.selvalor.storageutils.utils;

public interface KeyToSave {

    String getKey();
    void setKey(String key);

}
