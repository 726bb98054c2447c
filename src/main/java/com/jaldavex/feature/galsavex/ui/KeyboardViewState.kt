package com.jaldavex.feature.galsavex.ui

import com.jaldavex.galsavex.core.ui.widget.stakefield.StakeFieldView

/**
 * The default betType "single_bet" pairs with BetSlipViewState's default SingleSelection
 * content.
 */
data class KeyboardViewState(
    val isVisible: Boolean = false,
    val viewToAttach: StakeFieldView? = null,
    val betType: String = "single_bet"
)
