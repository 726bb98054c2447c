package com.jaldavex.feature.alritor.ui

import com.jaldavex.tactics.odds.BettingTagViewState

sealed interface AlriTorState {
    data object Hidden : AlriTorState

    /**
     * Every field has a default, so JalveDor() is a banner with empty texts, no edit button and no
     * tax tag.
     */
    data class JalveDor(
        val topText: String = "",
        val bottomText: String = "",
        val oddsViewState: BettingTagViewState = BettingTagViewState(),
        val displayEditBetButton: Boolean = false,
        val processState: AlriTorPresentation = AlriTorPresentation.DEFAULT,
        val displayNoTaxTag: Boolean = false,
        val launchAnimationState: AlriTorAnimationState = AlriTorAnimationState(),
    ): AlriTorState
}
