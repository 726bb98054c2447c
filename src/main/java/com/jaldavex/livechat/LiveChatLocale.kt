package com.jaldavex.livechat

/**
 * The chat button a session is routed to (the agents' queue), chosen by regulation and language.
 */
data class LiveChatLocale(val value: String)
