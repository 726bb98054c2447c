package com.jaldavex.inappmessage.ui.generic

sealed interface NavigationEvent {
    /**
     * As a data object, every CloseEvent compares equal and prints as CloseEvent.
     */
    data object CloseEvent : NavigationEvent
    data class GoToDeeplinkEvent(
        val deeplink: String,
        val sourceName: String
    ) : NavigationEvent
}
