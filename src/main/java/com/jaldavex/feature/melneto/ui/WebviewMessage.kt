/*
 * Models webview messages: a close signal, or an event with optional reward.
 */
package com.jaldavex.feature.melneto.ui

sealed interface WebviewMessage {
    object Close : WebviewMessage

    data class HandleMessage(val eventType: String, val reward: String?) : WebviewMessage
}
