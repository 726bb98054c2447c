package com.jaldavex.offer.allbets.ui

/**
 * Tap on an event card: opens the event's details.
 */
data class OpenEvent(val eventId: Long) : AllBetsAction
