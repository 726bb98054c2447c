/*
 * Immutable state read by the recap composables; changes are made with copy, as when the
 * modal-less recap sets bottomSheetIsExpanded. Only title, potentialWinningsTitle and stakeTitle
 * lack defaults. The others default to an empty string, Gone, null or a flag, giving a hidden
 * sheet with the odds column and share button but no keep button.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jaldavex.compose.extensions.AnnotatedStringState
import visibility.Visibility

data class BetSlipRecapViewState(
    @StringRes val title: Int,
    @StringRes val potentialWinningsTitle: Int,
    val potentialWinningsValue: String = "",
    val potentialWinningsStartValue: String = "",
    val bonusState: Visibility<AnnotatedStringState> = Visibility.Gone,
    val stakeValue: String = "",
    @StringRes val stakeTitle: Int,
    @DrawableRes val stakeDrawable: Int? = null,
    val odds: Visibility<String> = Visibility.Gone,
    val oldOdds: Visibility<String> = Visibility.Gone,
    val displayOdds: Boolean = true,
    val isKeepButtonVisible: Boolean = false,
    val isShareButtonVisible: Boolean = true,
    val displayBottomSheet: Boolean = false,
    val bottomSheetIsExpanded: Boolean = false,
    val numberOfPlacedSelections: Int = 0,
    val boostedOdds: Visibility<String> = Visibility.Gone,
    val animatePotentialWinnings: Boolean = false,
    // Set by ClearBetRecapState (plain default).
    val shouldClear: Boolean = false,
)
