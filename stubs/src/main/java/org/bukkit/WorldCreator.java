// Stand-in for the game server's Bukkit API (not shipped in the plug-in jar): only what the plug-in calls.
package org.bukkit;

public class WorldCreator {

    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
