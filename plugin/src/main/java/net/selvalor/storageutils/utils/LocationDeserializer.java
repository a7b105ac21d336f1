/*
 * Rebuilds a Location from the flat JSON object that LocationSerializer writes: the world name,
 * the x, y and z doubles, and the yaw and pitch floats.
 */
package net.selvalor.storageutils.utils;

import java.lang.reflect.Type;

import net.selvalor.storageutils.gson.JsonDeserializationContext;
import net.selvalor.storageutils.gson.JsonDeserializer;
import net.selvalor.storageutils.gson.JsonElement;
import net.selvalor.storageutils.gson.JsonObject;
import net.selvalor.storageutils.gson.JsonParseException;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class LocationDeserializer implements JsonDeserializer<Location> {

    @Override
    public Location deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        // Expects the object LocationSerializer writes. A world that is not loaded gives a null world.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // The world is resolved by name only at read time; if any of the six keys is missing, get
        // returns null and the getAs call on it throws.
        return new Location(Bukkit.getWorld(jsonObject.get("world").getAsString()),
                jsonObject.get("x").getAsDouble(), jsonObject.get("y").getAsDouble(), jsonObject.get("z").getAsDouble(),
                jsonObject.get("yaw").getAsFloat(), jsonObject.get("pitch").getAsFloat());
    }
}
