/*
 * Holds whether the bonus banner is visible and its text, hidden and empty by default.
 */
package com.jaldavex.feature.galsavex.ui.multiple

data class BonusBannerViewState(
    val visible: Boolean = false,
    val text: String = "",
)
