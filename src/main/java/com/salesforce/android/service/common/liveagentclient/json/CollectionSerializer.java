/*
 * Turns a collection into a JSON array by serializing each element through the Gson context. A
 * null or empty collection yields null instead of an empty array.
 */
package com.salesforce.android.service.common.liveagentclient.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

class CollectionSerializer implements JsonSerializer<Collection<?>> {
    @Override
    public JsonElement serialize(Collection<?> liveAgentBodies, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonElement result = null;
        // Both cases leave result at null, so an empty list gives a null element rather than [].
        if (liveAgentBodies != null && !liveAgentBodies.isEmpty()) {
            JsonArray jsonElements = new JsonArray();
            for (Object body : liveAgentBodies) {
                // The context picks an adapter from each element's runtime type, so registered
                // adapters apply per element.
                JsonElement jsonElement = jsonSerializationContext.serialize(body);
                jsonElements.add(jsonElement);
            }
            result = jsonElements;
        }
        return result;
    }
}
