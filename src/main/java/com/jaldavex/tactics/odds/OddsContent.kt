package com.jaldavex.tactics.odds

import androidx.annotation.DrawableRes

/**
 * What an odds button shows in its middle (see BettingOddsKt): a text, a spinner, an icon, or
 * nothing.
 */
sealed interface OddsContent {
    data class Text(val text: String) : OddsContent

    data object Loading : OddsContent

    data class Icon(@DrawableRes val id: Int) : OddsContent

    data object Empty : OddsContent
}
