/*
 * Starts a live-chat session with the Salesforce chat SDK. startChat picks sandbox or production
 * endpoints from the build mode, puts the builder's user data and Case entity into the
 * configuration, and then asks for a client. Once the client arrives, listeners for analytics and
 * for failed sessions are attached before the session starts. The pre-form screen is tracked right
 * after the client is requested, without waiting for it to arrive.
 */
package com.jaldavex.livechat

import analytics6.AnalyticsManager
import app.analytics.CustomerServiceAnalytics
import android.app.Activity
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.SessionStateListener
import com.salesforce.android.chat.core.model.ChatEndReason
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.PreChatUIListener
import regulation6.AppBuildMode

class LiveChatLauncher(
    private val chatBuilder: LiveChatBuilder,
    private val analyticsManager: AnalyticsManager,
    private val appBuildMode: AppBuildMode,
    private val salesforceButtonId: LiveChatLocale
) {

    companion object {
        //Organization Id
        private const val ORGANIZATION_ID = "YOUR_ORGANIZATION_ID"
        private const val ORGANIZATION_SANDBOX_ID = "YOUR_SANDBOX_ORGANIZATION_ID"

        //Live Agent Pod
        private const val LIVE_AGENT_POD = "d.la1-c1-frf.salesforceliveagent.com"
        private const val LIVE_AGENT_POD_SANDBOX = "d.la1-c1cs-cdg.salesforceliveagent.com"

        //Deployment Id
        private const val DEPLOYMENT_ID = "YOUR_DEPLOYMENT_ID"
    }

    /**
     * Pre-chat data is built here once per call, so it reflects the user and the device at that
     * moment.
     */
    fun startChat(activity: Activity, userLiveChat: UserLiveChat?, screenName: String,onNoAgentsAvailable: () -> Unit) {
        // Only DEBUG uses the sandbox organization and pod; every other mode uses production, and
        // both share one deployment id.
        val isDebugBuild = appBuildMode == AppBuildMode.DEBUG

        val orgID = if (isDebugBuild) ORGANIZATION_SANDBOX_ID else ORGANIZATION_ID
        val livePod = if (isDebugBuild) LIVE_AGENT_POD_SANDBOX else LIVE_AGENT_POD

        //Salesforce SDK Configuration
        val config = ChatConfiguration
            .Builder(orgID, salesforceButtonId.value, DEPLOYMENT_ID, livePod)
            .chatUserData(chatBuilder.buildPreChatFields(activity, userLiveChat))
            .chatEntities(chatBuilder.buildChatEntities())
            .build()

        //Start live-chat
        ChatUI.configure(ChatUIConfiguration.Builder().chatConfiguration(config).build())
            .createClient(activity.applicationContext)
            .onResult { _, client ->
                client.addPreChatUIListener(object : PreChatUIListener {
                    // Records the chat screen and a chat contact tagged with the caller's screen
                    // name.
                    override fun onPreChatSubmitted() {
                        CustomerServiceAnalytics(analyticsManager).trackOpenScreen("LiveChat/Chat")
                        CustomerServiceAnalytics(analyticsManager).trackCustomerServiceContact(CustomerServiceAnalytics.ContactChannel.CHAT, screenName)
                    }

                    override fun onPreChatCancelled() {
                    }
                })
                client.addSessionStateListener(object : SessionStateListener {
                    override fun onSessionStateChange(chatSessionState: ChatSessionState) {}
                    // Only no-agents and network-error endings call onNoAgentsAvailable; any other
                    // end reason is ignored.
                    override fun onSessionEnded(chatEndReason: ChatEndReason) {
                        if (chatEndReason == ChatEndReason.NoAgentsAvailable ||
                            chatEndReason == ChatEndReason.NetworkError
                        ) {
                            onNoAgentsAvailable.invoke()
                        }
                    }
                })
                // Runs after both listeners are added, so the session's events reach them.
                client.startChatSession(activity)
            }

        // Start tracker
        CustomerServiceAnalytics(analyticsManager).trackOpenScreen("LiveChat/PreForm")
    }

}
