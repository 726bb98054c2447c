/*
 * Input for the converter: contestants whose players fill the tabs, plus the odds entries matched
 * against them.
 */
package com.jaldavex.match.ui.market.multichancescorer

import com.jaldavex.core.contestant.domain.model.Contestant

internal data class MultiChanceScorerData(
    val contestantsWithPlayers: List<Contestant>,
    val odds: List<ScorerOddsData>,
)
