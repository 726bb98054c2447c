// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central).
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

public class ChatUIConfiguration {
    public final ChatConfiguration chatConfiguration;

    ChatUIConfiguration(ChatConfiguration chatConfiguration) {
        this.chatConfiguration = chatConfiguration;
    }

    public static class Builder {
        private ChatConfiguration chatConfiguration;

        public Builder chatConfiguration(ChatConfiguration chatConfiguration) {
            this.chatConfiguration = chatConfiguration;
            return this;
        }

        public ChatUIConfiguration build() {
            return new ChatUIConfiguration(chatConfiguration);
        }
    }
}
