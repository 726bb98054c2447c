/*
 * Holds the immutable state the bingo screen renders, with defaults so an instance can be created
 * before any data arrives.
 */
package com.jaldavex.feature.zenvaza.ui.bingo

import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState

/**
 * Because this is a data class, updates are made with copy(). errorViewState stays null until one
 * is set, bottomCtaVisible starts true and isWinningsFreebetVisible starts false.
 */
data class BingoViewState(
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val winnings: String = "",
    val selectionCardViewStates: List<SelectionCardViewState> = listOf(),
    val bottomCtaViewState: TopCurveButtonViewState = TopCurveButtonViewState(),
    val bottomCtaVisible: Boolean = true,
    val errorViewState: ErrorViewState? = null,
    val isWinningsFreebetVisible: Boolean = false,
)
