package com.jaldavex.toolbar

import androidx.annotation.DrawableRes

/**
 * The right button a logo header is configured with: an icon, a text, or none.
 */
sealed interface LogoHeaderTitle {
    data class LogoHeaderTitleText(@DrawableRes val iconRes: Int) : LogoHeaderTitle

    data class TextTitle(val text: String) : LogoHeaderTitle

    data object EmptyTitle : LogoHeaderTitle
}
