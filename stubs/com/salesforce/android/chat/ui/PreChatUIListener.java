// Stand-in for com.salesforce.service:chat-ui (Salesforce Embedded Service chat, not served by Maven Central):
// told whether the user sent or cancelled the pre-chat form.
package com.salesforce.android.chat.ui;

public interface PreChatUIListener {
    void onPreChatSubmitted();

    void onPreChatCancelled();
}
