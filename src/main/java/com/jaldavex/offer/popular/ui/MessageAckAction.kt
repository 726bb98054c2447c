package com.jaldavex.offer.popular.ui

/**
 * Acknowledges the in-app message shown as a banner, by its identifier.
 */
data class MessageAckAction(val messageIdentifier: String) : PopularBetsAction
