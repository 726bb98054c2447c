/*
 * Describes a system bet as one immutable value: a BetTemplate list plus the selectedTemplate,
 * stakes, winnings, validation status and selections.
 */
package app.jalvedor.state

import app.betting.BetTemplate
import app.betting.BetValidationResult
import app.betting.Decimal
import app.betting.Taxes

/**
 * Only taxes may be null.
 */
data class SystemState(
    val templates: List<BetTemplate>,
    val winnings: Decimal,
    val totalStake: Decimal,
    val isFreebet: Boolean,
    val betStatus: BetValidationResult,
    val selections: List<SelectionState>,
    val userCanPlaceBet: Boolean,
    val stake: Decimal,
    val selectedTemplate: BetTemplate,
    val taxes: Taxes?
)
