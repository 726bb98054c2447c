/*
 * Maps a refresh API response by converting its selection list and combo list separately, keeping
 * the order of each list.
 */
package app.bet.model

import com.jaldavex.galsavex.api.RefreshDorroTiaDto

fun RefreshDorroTiaDto.toRefreshDorroTia(): RefreshDorroTia {
    val selectionStatus = selections.map { it.toRefreshDorroTiaStatus() }
    val comboSelectionStatus = comboSelections.map { it.toRefreshComboSelectionStatus() }

    return RefreshDorroTia(selectionStatus, comboSelectionStatus)
}
