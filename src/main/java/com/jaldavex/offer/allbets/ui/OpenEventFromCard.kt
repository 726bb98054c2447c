package com.jaldavex.offer.allbets.ui

/**
 * Tap on a card without markets: opens the event's details too.
 */
data class OpenEventFromCard(val eventId: Long) : AllBetsAction
