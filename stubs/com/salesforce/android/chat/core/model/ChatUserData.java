// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// a value sent to the agent with the chat request.
package com.salesforce.android.chat.core.model;

public class ChatUserData {
    private final String agentLabel;
    private Object value;
    private final boolean displayedToAgent;

    public ChatUserData(String agentLabel) {
        this(agentLabel, null, false);
    }

    public ChatUserData(String agentLabel, Object value, boolean displayedToAgent) {
        this.agentLabel = agentLabel;
        this.value = value;
        this.displayedToAgent = displayedToAgent;
    }

    public String getAgentLabel() {
        return agentLabel;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isDisplayedToAgent() {
        return displayedToAgent;
    }
}
