/*
 * Holds one selection's display data: market and selection names, betting tag, mission eligibility
 * and an error text that defaults to TextViewState(false).
 */
package app.stakes

import com.jaldavex.sdk.viewstate.TextViewState
import com.jaldavex.tactics.odds.BettingTagViewState

data class SelectionViewState(
    val marketName: String = "",
    val selectionName: String = "",
    val bettingTagViewState: BettingTagViewState = BettingTagViewState(),
    val isEligibleForMission: Boolean = false,
    val error: TextViewState = TextViewState(false)
)
