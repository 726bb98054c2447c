/*
 * Lists the steps of a chat session's lifecycle in a fixed order, each with an optional timeout
 * read through c_2. Only SessionCreated and EnteredChatQueue carry a timeout, 10000 ms each; every
 * other step returns null.
 */
package app.chat.session;

import com.salesforce.android.service.common.utilities.lifecycle.c_2;

public enum SessionLifecycleStep implements c_2 {
    ServerSwitchChecked,
    SessionInitialized,
    SessionCreated(10000),
    EnteredChatQueue(10000),
    AgentJoined,
    ChatEnding,
    SessionDeleted;

    private Integer mTimeoutMs;

    @Override // com.salesforce.android.service.common.utilities.lifecycle.c_2
    public Integer getTimeoutMs() {
        return this.mTimeoutMs;
    }

    SessionLifecycleStep() {
        this.mTimeoutMs = null;
    }

    SessionLifecycleStep(int timeoutMs) {
        this.mTimeoutMs = null;
        this.mTimeoutMs = Integer.valueOf(timeoutMs);
    }
}
