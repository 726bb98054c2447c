package com.jaldavex.offer.popular.ui

/**
 * Sent by the welcome banner's scroll control.
 */
data object ScrollAction : PopularBetsAction
