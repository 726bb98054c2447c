package com.jaldavex.inappmessage.ui.generic

sealed interface NavigationEvent {
    /**
     * As a data object, every Close compares equal and prints as Close.
     */
    data object Close : NavigationEvent
    data class GoToDeeplink(
        val deeplink: String,
        val sourceName: String
    ) : NavigationEvent
}
