/*
 * Lets a stored value carry and receive its cache key of type T.
 */
package net.selvalor.storageutils.struct;

public interface NewKeyToSave<T> {

    T getKey();
    void setKey(T key);

}
