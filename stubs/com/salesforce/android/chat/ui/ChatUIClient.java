// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// the host reaches no chat server, so a session that starts ends at once with no agents available.
package com.salesforce.android.chat.ui;

import android.content.Context;

import com.salesforce.android.chat.core.SessionStateListener;
import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

import java.util.ArrayList;
import java.util.List;

public class ChatUIClient {
    private final ChatUIConfiguration configuration;
    private final List<PreChatUIListener> preChatListeners = new ArrayList<>();
    private final List<SessionStateListener> sessionListeners = new ArrayList<>();

    ChatUIClient(ChatUIConfiguration configuration) {
        this.configuration = configuration;
    }

    public ChatUIClient addPreChatUIListener(PreChatUIListener listener) {
        preChatListeners.add(listener);
        return this;
    }

    public ChatUIClient addSessionStateListener(SessionStateListener listener) {
        sessionListeners.add(listener);
        return this;
    }

    public void startChatSession(Context context) {
        for (SessionStateListener listener : sessionListeners) {
            listener.onSessionStateChange(ChatSessionState.Disconnected);
            listener.onSessionEnded(ChatEndReason.NoAgentsAvailable);
        }
    }
}
