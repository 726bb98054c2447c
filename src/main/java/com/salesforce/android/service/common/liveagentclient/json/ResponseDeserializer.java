/*
 * Deserializes a ChatResponse by passing whatever the node's o() call returns to the ChatResponse
 * constructor; the target type and the context are not used.
 */
package com.salesforce.android.service.common.liveagentclient.json;

import chat.ChatResponse;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Wraps a response node into a {@link ChatResponse}.
 */
public class ResponseDeserializer implements JsonDeserializer<ChatResponse> {
    @Override
    public ChatResponse deserialize(JsonElement responseNode, Type type, JsonDeserializationContext jsonDeserializationContext) {
        ChatResponse response = new ChatResponse(responseNode.o());
        return response;
    }
}
