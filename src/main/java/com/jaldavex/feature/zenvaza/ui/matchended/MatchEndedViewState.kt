/*
 * Holds the whole match-ended screen as one immutable value. The defaults describe the screen
 * before any match data arrives: the loader is shown, there are no selection cards, and the notice
 * is hidden with an empty string resource. MatchEndedViewModel fills in the fields through copy.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.compose.runtime.Immutable
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardViewState
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsTimerViewState
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState
import state.LegacyVisibilityState
import state.StringResource

@Immutable
data class MatchEndedViewState(
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val isLoadingVisible: Boolean = true,
    val timerViewState: ScorerDetailsTimerViewState = ScorerDetailsTimerViewState(),
    val eventDisplayViewState: EventDisplayViewState = EventDisplayViewState(),
    val selectionCardViewStates: List<SelectionCardViewState> = emptyList(),
    val additionalInformation: LegacyVisibilityState<StringResource> = LegacyVisibilityState(
        visible = false,
        data = StringResource.Singular(),
    ),
)
