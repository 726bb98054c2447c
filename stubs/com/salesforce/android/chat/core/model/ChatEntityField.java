// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// maps one ChatUserData onto a field of a Salesforce record.
package com.salesforce.android.chat.core.model;

public class ChatEntityField {
    public final String fieldName;
    public final ChatUserData chatUserData;
    public final boolean doFind;
    public final boolean isExactMatch;
    public final boolean doCreate;

    ChatEntityField(String fieldName, ChatUserData chatUserData, boolean doFind, boolean isExactMatch, boolean doCreate) {
        this.fieldName = fieldName;
        this.chatUserData = chatUserData;
        this.doFind = doFind;
        this.isExactMatch = isExactMatch;
        this.doCreate = doCreate;
    }

    public static class Builder {
        private boolean doFind;
        private boolean isExactMatch;
        private boolean doCreate;

        public Builder doFind(boolean doFind) {
            this.doFind = doFind;
            return this;
        }

        public Builder isExactMatch(boolean isExactMatch) {
            this.isExactMatch = isExactMatch;
            return this;
        }

        public Builder doCreate(boolean doCreate) {
            this.doCreate = doCreate;
            return this;
        }

        public ChatEntityField build(String fieldName, ChatUserData chatUserData) {
            return new ChatEntityField(fieldName, chatUserData, doFind, isExactMatch, doCreate);
        }
    }
}
