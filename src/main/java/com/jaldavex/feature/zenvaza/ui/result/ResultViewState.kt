/*
 * Holds everything the result screen draws. ResultPresenter starts from these defaults with only
 * the toolbar set, then replaces fields through copy as finished match data arrives.
 */
package com.jaldavex.feature.zenvaza.ui.result

import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.sankacommon.ui.eventdisplay.EventDisplayViewState

/**
 * The empty title, subTitle and card list are what the screen holds before the first finished
 * state is mapped.
 */
data class ResultViewState(
    val specs: ResultSpecs = ResultSpecs(),
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val eventDisplayViewState: EventDisplayViewState = EventDisplayViewState(),
    val title: String = "",
    val subTitle: String = "",
    val selectionCardViewStates: List<SelectionCardViewState> = listOf(),
)
