// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// told of the chat session's state changes and its end.
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

public interface SessionStateListener {
    void onSessionStateChange(ChatSessionState state);

    void onSessionEnded(ChatEndReason reason);
}
