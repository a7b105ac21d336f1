// Stand-in for the game server's Bukkit API (not shipped in the plug-in jar): a registry of loaded worlds by name.
package org.bukkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Bukkit {

    private static final Map<String, World> WORLDS = new ConcurrentHashMap<>();

    private Bukkit() {
    }

    public static World getWorld(String name) {
        return WORLDS.get(name);
    }

    public static World createWorld(WorldCreator creator) {
        return WORLDS.computeIfAbsent(creator.name(), name -> () -> name);
    }
}
