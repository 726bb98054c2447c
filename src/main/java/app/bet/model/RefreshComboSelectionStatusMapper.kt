/*
 * Builds a combo's refresh status from its API object, mapping each selection and the optional
 * error with the other refresh mappers.
 */
package app.bet.model

import com.jaldavex.galsavex.api.RefreshComboSelectionStatusDto

fun RefreshComboSelectionStatusDto.toRefreshComboSelectionStatus(): RefreshComboSelectionStatus =
    RefreshComboSelectionStatus(
        matchId = matchId,
        odds = odds,
        status = status,
        selections = selections.map { it.toRefreshDorroTiaStatus() },
        error = error?.toRefreshComboSelectionError()
    )
