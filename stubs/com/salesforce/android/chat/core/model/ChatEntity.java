// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// a Salesforce record that the chat finds or creates.
package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.List;

public class ChatEntity {
    public final String salesforceObjectType;
    public final String linkToTranscriptField;
    public final boolean showOnCreate;
    public final List<ChatEntityField> fields;

    ChatEntity(String salesforceObjectType, String linkToTranscriptField, boolean showOnCreate, List<ChatEntityField> fields) {
        this.salesforceObjectType = salesforceObjectType;
        this.linkToTranscriptField = linkToTranscriptField;
        this.showOnCreate = showOnCreate;
        this.fields = fields;
    }

    public static class Builder {
        private String linkToTranscriptField;
        private boolean showOnCreate;
        private final List<ChatEntityField> fields = new ArrayList<>();

        public Builder linkToTranscriptField(String field) {
            this.linkToTranscriptField = field;
            return this;
        }

        public Builder showOnCreate(boolean showOnCreate) {
            this.showOnCreate = showOnCreate;
            return this;
        }

        public Builder addChatEntityField(ChatEntityField field) {
            fields.add(field);
            return this;
        }

        public ChatEntity build(String salesforceObjectType) {
            return new ChatEntity(salesforceObjectType, linkToTranscriptField, showOnCreate, new ArrayList<>(fields));
        }
    }
}
