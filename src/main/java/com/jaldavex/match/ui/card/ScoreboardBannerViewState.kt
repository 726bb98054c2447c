/*
 * Immutable snapshot of everything ScoreboardBanner renders, produced by
 * ScoreboardBannerViewStateMapper; competitionIconUrl and countryCode may be null, and isLive
 * selects the live tints.
 */
package com.jaldavex.match.ui.card

import androidx.annotation.DrawableRes
import com.jaldavex.sdk.viewstate.TextColorViewState
import scoreboard.viewstate.TimerViewState

data class ScoreboardBannerViewState(
    @DrawableRes val sportIconRes: Int,
    val competitionIconVisible: Boolean,
    val competitionIconUrl: String?,
    val competitionText: TextColorViewState,
    val timerViewState: TimerViewState,
    val isLiveTvVisible: Boolean,
    val isLiveTvTextVisible: Boolean,
    val isFlagVisible: Boolean,
    val isLive: Boolean,
    val countryCode: String?
)
