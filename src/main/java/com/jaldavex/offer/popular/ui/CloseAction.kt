package com.jaldavex.offer.popular.ui

/**
 * Sent by the banner's close button.
 */
data object CloseAction : PopularBetsAction
