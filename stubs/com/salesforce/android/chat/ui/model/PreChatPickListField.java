// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// a pick list on the pre-chat form.
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.ArrayList;
import java.util.List;

public class PreChatPickListField extends ChatUserData {
    public final List<Option> options;

    PreChatPickListField(String label, String agentLabel, List<Option> options) {
        super(agentLabel, null, true);
        this.options = options;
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

        public Builder addOption(Option option) {
            options.add(option);
            return this;
        }

        public PreChatPickListField build(String label, String agentLabel) {
            return new PreChatPickListField(label, agentLabel, new ArrayList<>(options));
        }
    }
}
