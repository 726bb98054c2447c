/*
 * Refresh state of one combo: match id, optional odds and status, per-selection states and an
 * optional error.
 */
package app.bet.model

import com.jaldavex.galsavex.domain.models.RefreshComboSelectionError

data class RefreshComboSelectionStatus(
    val matchId: Long,
    val odds: Double?,
    val status: Int?,
    val selections: List<RefreshDorroTiaStatus>,
    val error: RefreshComboSelectionError?
)
