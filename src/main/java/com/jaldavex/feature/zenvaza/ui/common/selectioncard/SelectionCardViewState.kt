/*
 * Holds every input SelectionCard reads. The defaults give an EDIT-type card with empty texts and
 * with the sub-legend and reward hidden.
 */
package com.jaldavex.feature.zenvaza.ui.common.selectioncard

import androidx.compose.runtime.Immutable
import com.jaldavex.compose.extensions.AnnotatedStringState
import state.StringResource

/**
 * The card never draws id or periodId, yet both still count toward data-class equality.
 */
@Immutable
data class SelectionCardViewState(
    val specs: SelectionCardSpecs = SelectionCardSpecs(),
    val id: String = "",
    val periodId: String? = null,
    val scorer: String = "",
    val legend: AnnotatedStringState = AnnotatedStringState(),
    val isSubLegendVisible: Boolean = false,
    val subLegend: String = "",
    val isRewardVisible: Boolean = false,
    val reward: StringResource = StringResource.Singular(),
)
