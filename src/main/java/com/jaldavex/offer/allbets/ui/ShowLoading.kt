package com.jaldavex.offer.allbets.ui

/**
 * Tap on suspended odds: the view model shows the suspended-odds tooltip.
 */
data object ShowLoading : AllBetsAction
