/*
 * Turns the bets settings' minimum stake into suggested stake amounts by scaling it by ten and
 * looking the result up in a fixed tier table.
 */
package com.jaldavex.betting.stake.streaming

import com.jaldavex.user.settings.BetsSettingsManager

import stakes.suggestion.SuggestedStakes as AmountViewState

import io.reactivex.Observable

import kotlin.math.roundToInt

class StakeRangeMapper(private val betsSettingManager: BetsSettingsManager) {

    /**
     * Tier bounds are inclusive and checked in order: 5 hits from <= 6 giving (5, 10, 20); 1_500
     * hits else giving (1_500, 7_500, 15_000).
     */
    private fun computeStakeRange(from: Int): AmountViewState =
        when {
            from <= 2 -> AmountViewState(from, 5, 10)
            from <= 6 -> AmountViewState(from, 10, 20)
            from <= 12 -> AmountViewState(from, 25, 50)
            from <= 30 -> AmountViewState(from, 50, 100)
            from <= 60 -> AmountViewState(from, 100, 200)
            from <= 200 -> AmountViewState(from, 500, 1_000)
            from <= 400 -> AmountViewState(from, 750, 1_500)
            from <= 600 -> AmountViewState(from, 1_500, 3_000)
            from <= 1_000 -> AmountViewState(from, 2_000, 4_000)
            else -> AmountViewState(from, from * 5, from * 10)
        }

    fun observeStakeRanges(): Observable<AmountViewState> {
        return betsSettingManager.settingsStream
            .map { it.minimumStakeAmount.toDouble() }
            .distinctUntilChanged()
            // the range is computed from ten times the minimum stake
            .map { minimumStake -> computeStakeRange((minimumStake * 10).roundToInt()) }
    }
}
