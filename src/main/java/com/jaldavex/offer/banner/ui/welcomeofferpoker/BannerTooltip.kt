package com.jaldavex.offer.banner.ui.welcomeofferpoker

/**
 * The banner's tooltip button: none, or one that opens the tooltip page at url.
 */
sealed interface BannerTooltip {
    data object None : BannerTooltip

    data class Url(val url: String) : BannerTooltip
}
