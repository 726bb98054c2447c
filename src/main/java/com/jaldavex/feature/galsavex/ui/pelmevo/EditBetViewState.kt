/*
 * Bundles the multiple and MyCombi card state lists, a footer state and an edit-section state into
 * one immutable value.
 */
package com.jaldavex.feature.galsavex.ui.pelmevo

import com.jaldavex.feature.galsavex.ui.footer.BetSlipFooterViewState
import com.jaldavex.feature.galsavex.ui.multiple.BetSlipMultipleCardViewState
import com.jaldavex.feature.galsavex.ui.mycombi.BetSlipMyCombiCardViewState

/**
 * Every field has a default, so EditBetViewState() is a valid state with no cards. Because all
 * properties are val, changes are made through copy.
 */
data class EditBetViewState(
    val multipleCards: List<BetSlipMultipleCardViewState> = emptyList(),
    val myCombiCards: List<BetSlipMyCombiCardViewState> = emptyList(),
    val betMultipleCards: List<BetSlipMultipleCardViewState> = emptyList(),
    val betMyCombiCards: List<BetSlipMyCombiCardViewState> = emptyList(),
    val footerViewState: BetSlipFooterViewState = BetSlipFooterViewState(),
    val editBetSectionViewState: EditBetSectionViewState = EditBetSectionViewState(),
)
