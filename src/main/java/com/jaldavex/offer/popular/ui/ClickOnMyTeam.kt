package com.jaldavex.offer.popular.ui

/**
 * Tap on a my-team entry. Was a Java class, which cannot implement the sealed PopularBetsAction.
 */
data class ClickOnMyTeam(val eventId: Long) : PopularBetsAction
