/*
 * Holds the footer banner's state: whether it shows and its message. Its specs default to a
 * sticky, informative banner.
 */
package com.jaldavex.feature.galsavex.ui.footer

import com.jaldavex.tactics.banners.BannerPlacement
import com.jaldavex.tactics.banners.BannerSpecs
import com.jaldavex.tactics.banners.BannerType

/**
 * An empty text with visible false is the default, so a state built with no arguments shows
 * nothing.
 */
data class FooterErrorViewState(
    val visible: Boolean = false,
    val text: String = "",
    val specs: BannerSpecs = BannerSpecs(
        style = BannerPlacement.STICKY,
        type = BannerType.INFORMATIVE
    )
)
