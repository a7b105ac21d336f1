// Stand-in for the game server's Bukkit API (not shipped in the plug-in jar): only the materials in use here.
package org.bukkit;

public enum Material {
    DIAMOND_SWORD,
    BREAD,
    TORCH
}
