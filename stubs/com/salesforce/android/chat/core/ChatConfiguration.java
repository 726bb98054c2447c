// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// where the chat connects to and what it sends with the chat request.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.ArrayList;
import java.util.List;

public class ChatConfiguration {
    public final String organizationId;
    public final String buttonId;
    public final String deploymentId;
    public final String liveAgentPod;
    public final List<ChatUserData> chatUserData;
    public final List<ChatEntity> chatEntities;

    ChatConfiguration(Builder b) {
        organizationId = b.organizationId;
        buttonId = b.buttonId;
        deploymentId = b.deploymentId;
        liveAgentPod = b.liveAgentPod;
        chatUserData = b.chatUserData;
        chatEntities = b.chatEntities;
    }

    public static class Builder {
        private final String organizationId;
        private final String buttonId;
        private final String deploymentId;
        private final String liveAgentPod;
        private List<ChatUserData> chatUserData = new ArrayList<>();
        private List<ChatEntity> chatEntities = new ArrayList<>();

        public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
            this.organizationId = organizationId;
            this.buttonId = buttonId;
            this.deploymentId = deploymentId;
            this.liveAgentPod = liveAgentPod;
        }

        public Builder chatUserData(List<? extends ChatUserData> chatUserData) {
            this.chatUserData = new ArrayList<>(chatUserData);
            return this;
        }

        public Builder chatEntities(List<ChatEntity> chatEntities) {
            this.chatEntities = chatEntities;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
