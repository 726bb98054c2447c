package com.jaldavex.offer.popular.ui

/**
 * Tap on an event card without markets. Was a Java class, which cannot implement the sealed
 * PopularBetsAction.
 */
data class ClickOnEmptyMarket(val eventId: Long) : PopularBetsAction
