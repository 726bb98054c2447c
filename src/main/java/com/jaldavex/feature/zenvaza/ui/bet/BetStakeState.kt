/*
 * Pairs a stake's amount view state with its numeric value, comparing and hashing both.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.feature.sankacommon.ui.amount.ZenvazaChallengeAmountViewState

class BetStakeState(
    val content: ZenvazaChallengeAmountViewState,
    val value: Double,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetStakeState) return false
        if (content != other.content) return false
        // compareTo instead of == makes NaN equal to NaN and 0.0 unequal to -0.0, which agrees
        // with Double.hashCode.
        if (value.compareTo(other.value) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ZenvazaBetStakeState(content=$content, value=$value)"
    }
}
