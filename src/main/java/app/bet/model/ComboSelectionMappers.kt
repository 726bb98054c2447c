/*
 * Builds a ComboSelection from its DTO, mapping the nested selections (a null list stays null) and
 * converting the error code through SelectionErrorCode.fromCode.
 */
package app.bet.model

import com.jaldavex.galsavex.api.PlacedComboSelectionDto
import com.jaldavex.galsavex.domain.models.ComboSelection

fun PlacedComboSelectionDto.toComboSelection(): ComboSelection {
  return ComboSelection(
    odds,
    matchId,
    selectionIds,
    selections?.map { it.toSelectionMarket() },
    SelectionErrorCode.fromCode(dorroTiaErrorCode)
  )
}
