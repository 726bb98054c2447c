/*
 * Holds the immutable screen state for period selection, whose defaults describe the first render:
 * loading shown, confirmation hidden with no state, no periods and an empty scorer name.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import com.jaldavex.feature.zenvaza.ui.common.confirmation.ConfirmationViewState
import com.jaldavex.feature.zenvaza.ui.common.sankabox.ZenvazaBoxViewState
import com.jaldavex.feature.zenvaza.ui.common.toolbar.ZenvazaToolbarViewState
import com.jaldavex.feature.zenvaza.ui.common.topcurvebutton.TopCurveButtonViewState
import resources.R

/**
 * As a data class, state can be changed with copy, which keeps every field not named;
 * defaultPeriodIndex 0 points at a real period only once periods is non-empty.
 */
data class PeriodSelectionViewState(
    val toolbarViewState: ZenvazaToolbarViewState = ZenvazaToolbarViewState(),
    val zenvazaBoxViewState: ZenvazaBoxViewState = ZenvazaBoxViewState(),
    val isLoadingVisible: Boolean = true,
    val title: Int = R.string.zenvaza_title_when_scoring_1,
    val scorerName: String = "",
    val periods: List<PeriodItem> = emptyList(),
    val defaultPeriodIndex: Int = 0,
    val bottomCtaViewState: TopCurveButtonViewState = TopCurveButtonViewState(),
    val isConfirmationVisible: Boolean = false,
    val confirmationViewState: ConfirmationViewState? = null
)
