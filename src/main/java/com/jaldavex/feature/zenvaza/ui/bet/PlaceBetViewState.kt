/*
 * Immutable state for the place-bet screen, where each field feeds one part of the UI: toolbar,
 * box, subtitle, player name, odds, possible winnings with its tax line, confirmation, stake
 * choices and bottom button. The defaults describe an empty, inactive screen: no error, betting
 * disabled, odds "0.00", hidden subtitle and tax line, and confirmation gone.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState
import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmountViewState
import state.LegacyVisibilityState
import state.StringResource
import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import visibility.Visibility

/**
 * selectedIndex starts at 0 while both stake lists start empty, so in the default state that index
 * refers to no element.
 */
data class PlaceBetViewState(
    val placeBetErrorViewState: PlaceBetErrorViewState? = null,
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val subTitle: LegacyVisibilityState<StringResource> = LegacyVisibilityState(false, StringResource.Singular()),
    val playerName: String = "",
    val odds: String = "0.00",
    val possibleWinnings: ZenvazaChallengeAmountViewState = ZenvazaChallengeAmountViewState("", true),
    val possibleWinningsTaxViewState: LegacyVisibilityState<StringResource> = LegacyVisibilityState(false, StringResource.Singular()),
    val confirmationVisibilityViewState: Visibility<ConfirmationViewState> = Visibility.Gone,
    val isBetEnabled: Boolean = false,
    val stakeAvailable: List<BetStakeState> = emptyList(),
    val betStakePreselectedValueState: List<BetStakePreselectedValueState> = emptyList(),
    val selectedIndex: Int = 0,
    val bottomCtaViewState: TopCurveButtonViewState = TopCurveButtonViewState(),
)
