// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central).
package com.salesforce.android.chat.core.model;

public enum ChatEndReason {
    Unknown, EndedByClient, EndedByAgent, NoAgentsAvailable, LiveAgentTimeout, NetworkError, VerificationError
}
