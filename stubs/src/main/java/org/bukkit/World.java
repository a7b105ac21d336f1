// Stand-in for the game server's Bukkit API (not shipped in the plug-in jar): only what the plug-in calls.
package org.bukkit;

public interface World {

    String getName();
}
