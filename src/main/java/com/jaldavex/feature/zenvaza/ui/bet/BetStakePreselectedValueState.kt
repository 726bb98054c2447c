/*
 * Describes one preselected stake option: the amount view state to show, the index it corresponds
 * to and whether it is the chosen option. Equality, hashing and printing cover all three fields,
 * so toggling isSelected alone yields an unequal state.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmountViewState

class BetStakePreselectedValueState(
    val content: ZenvazaChallengeAmountViewState,
    val correspondingIndex: Int,
    val isSelected: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetStakePreselectedValueState) return false
        if (content != other.content) return false
        if (correspondingIndex != other.correspondingIndex) return false
        if (isSelected != other.isSelected) return false
        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        // The hash mixes the same three fields equals compares.
        result = 31 * result + correspondingIndex.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "BetStakePreselectedValueState(content=$content, correspondingIndex=$correspondingIndex, isSelected=$isSelected)"
    }
}
