package com.jaldavex.offer.popular.ui

/**
 * Sent by the banner's main button.
 */
data object BannerAction : PopularBetsAction
