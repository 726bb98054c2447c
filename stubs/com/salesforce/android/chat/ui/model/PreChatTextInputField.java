// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// a text field on the pre-chat form.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

public class PreChatTextInputField extends ChatUserData {
    public final String label;
    public final boolean required;

    PreChatTextInputField(String label, String agentLabel, String initialValue, boolean required) {
        super(agentLabel, initialValue, true);
        this.label = label;
        this.required = required;
    }

    public static class Builder {
        private boolean required;
        private String initialValue;

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public Builder initialValue(String initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        public PreChatTextInputField build(String label, String agentLabel) {
            return new PreChatTextInputField(label, agentLabel, initialValue, required);
        }
    }
}
