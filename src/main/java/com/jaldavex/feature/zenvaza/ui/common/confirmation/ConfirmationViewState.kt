/*
 * Gathers everything a confirmation screen shows: specs, two Int title values from IntRes, a
 * selection card and the placed-bet block. Every field has a default, so an empty instance can be
 * built.
 */
package com.jaldavex.feature.zenvaza.ui.common.confirmation

import com.jaldavex.feature.zenvaza.ui.common.selectioncard.SelectionCardViewState
import resources.IntRes

data class ConfirmationViewState(
    val specs: ConfirmationSpecs = ConfirmationSpecs(),
    val confirmationTitleFirstLine: Int = IntRes.confirmationTitleFirstLine,
    val confirmationTitleSecondLine: Int = IntRes.confirmationTitleSecondLine,
    val selectionCard: SelectionCardViewState = SelectionCardViewState(),
    val confirmationPlacedBetViewState: ConfirmationPlacedBetViewState = ConfirmationPlacedBetViewState()
)
