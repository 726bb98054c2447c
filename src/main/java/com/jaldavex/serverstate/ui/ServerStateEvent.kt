package com.jaldavex.serverstate.ui

/**
 * One-off effects the server state view model sends to its activity.
 */
sealed class ServerStateEvent {
    data class OpenUrl(val url: String) : ServerStateEvent()
    object ExitRequested : ServerStateEvent()
    object Dismiss : ServerStateEvent()
}
