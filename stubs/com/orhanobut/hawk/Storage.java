/**
 * Stand-in for Hawk 1.x (com.orhanobut.hawk.Storage), whose 1.x API the registry does not serve: where Hawk keeps its serialized values.
 */
package com.orhanobut.hawk;

public interface Storage {
    boolean put(String key, String value);

    String get(String key);

    boolean remove(String key);

    boolean contains(String key);
}
