/*
 * Holds the whole scorer details screen state as one immutable value, with each screen section
 * keeping its own sub-state. Being a data class, it gets copy and structural equality, so one
 * section can be replaced while the rest are carried over unchanged.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState

/**
 * Defaults describe the state before any data arrives: the loading indicator shows, selection
 * cards are not clickable and the card list is empty. Every other section starts from its own
 * default.
 */
data class ScorerDetailsViewState(
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val isLoadingVisible: Boolean = true,
    val timerViewState: ScorerDetailsTimerViewState = ScorerDetailsTimerViewState(),
    val eventDisplayViewState: EventDisplayViewState = EventDisplayViewState(),
    val superRewardViewState: ScorerDetailsSuperRewardViewState = ScorerDetailsSuperRewardViewState(),
    val areSelectionCardsClickable: Boolean = false,
    val selectionCardViewStates: List<SelectionCardViewState> = emptyList(),
    val additionalInformation: ScorerDetailsAdditionalInformationViewState = ScorerDetailsAdditionalInformationViewState(),
    val bottomCtaViewState: ScorerDetailsBottomCtaViewState = ScorerDetailsBottomCtaViewState(),
)
