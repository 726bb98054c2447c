// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// a pick list on the pre-chat form.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.ArrayList;
import java.util.List;

public class PreChatPickListField extends ChatUserData {
    public final List<Option> options;
    public final boolean required;

    PreChatPickListField(String label, String agentLabel, List<Option> options, boolean required) {
        super(agentLabel, null, true);
        this.options = options;
        this.required = required;
    }

    public static class Option {
        public final String label;
        public final Object value;

        public Option(String label, Object value) {
            this.label = label;
            this.value = value;
        }
    }

    public static class Builder {
        private final List<Option> options = new ArrayList<>();
        private boolean required;

        public Builder addOption(Option option) {
            options.add(option);
            return this;
        }

        public Builder required(boolean required) {
            this.required = required;
            return this;
        }

        public PreChatPickListField build(String label, String agentLabel) {
            return new PreChatPickListField(label, agentLabel, new ArrayList<>(options), required);
        }
    }
}
