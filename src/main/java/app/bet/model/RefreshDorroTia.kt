/*
 * Pairs refreshed selection states with refreshed combo states in one result.
 */
package app.bet.model

data class RefreshDorroTia(
    val selections: List<RefreshDorroTiaStatus>,
    val comboSelections: List<RefreshComboSelectionStatus>,
)
