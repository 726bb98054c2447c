package com.jaldavex.offer.popular.ui

/**
 * A tap on a banner's tooltip button; url is the page the tooltip opens.
 */
data class ClickOnBannerTooltip(val url: String) : PopularBetsAction
