/*
 * Banner UI state. A default-constructed state keeps the banner hidden.
 */
package com.jaldavex.feature.winnings.ui.banner

data class WinningsBannerViewState(
    val isVisible: Boolean = false
)
