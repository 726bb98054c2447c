/*
 * Builds a Gson from a builder the caller supplies, adding a SessionInfo serializer, a
 * ChatResponse deserializer and a serializer for TypedContent and its subtypes; Base64-encoded
 * payloads also route every Collection through CollectionSerializer.
 */
package com.salesforce.android.service.common.liveagentclient.json;

import app.async.TypedContent;
import chat.ChatResponse;
import chat.SessionInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.salesforce.android.service.common.liveagentclient.ClientConfig;

import java.util.Collection;

/**
 * Helper class to create GSon objects to serialize and deserialize our models.
 */
public class GsonFactory {

    public static Gson createGson(GsonBuilder gsonBuilder, ClientConfig config, boolean isBase64Encoded) {
        // The caller's builder is changed in place, so these adapters stay registered on it after
        // create().
        if (isBase64Encoded) {
            gsonBuilder.registerTypeHierarchyAdapter(Collection.class, new CollectionSerializer());
        }

        return gsonBuilder.registerTypeAdapter(SessionInfo.class, new SessionInfoSerializer())
                          .registerTypeAdapter(ChatResponse.class, new ResponseDeserializer())
                          .registerTypeHierarchyAdapter(TypedContent.class, new TypedContentSerializer(config))
                          .create();
    }
}
