/*
 * Writes a Location as one JSON object with the keys world, x, y, z, yaw and pitch, the shape that
 * LocationDeserializer reads back.
 */
package net.selvalor.storageutils.utils;

import java.lang.reflect.Type;

import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonObject;
import net.selvalor.storageutils.gson.JsonSerializationContext;
import net.selvalor.storageutils.gson.JsonSerializer;

import org.bukkit.Location;

public class LocationSerializer implements JsonSerializer<Location> {

    @Override
    public JsonElement serialize(Location location, Type type, JsonSerializationContext jsonSerializationContext) {
        // The world is stored by name; LocationDeserializer looks it up again when reading.
        JsonObject jsonObject = new JsonObject();
        // A Location whose world is null makes this line throw a NullPointerException, so only
        // locations that have a world can be written.
        jsonObject.addProperty("world", location.getWorld().getName());
        jsonObject.addProperty("x", location.getX());
        jsonObject.addProperty("y", location.getY());
        jsonObject.addProperty("z", location.getZ());
        jsonObject.addProperty("yaw", location.getYaw());
        jsonObject.addProperty("pitch", location.getPitch());
        return jsonObject;
    }
}
