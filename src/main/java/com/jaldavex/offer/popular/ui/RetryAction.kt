package com.jaldavex.offer.popular.ui

/**
 * Sent by the retry controls of the list's banners.
 */
data object RetryAction : PopularBetsAction
