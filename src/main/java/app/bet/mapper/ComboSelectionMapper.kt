/*
 * Maps combo selection DTOs and single selection DTOs onto the same ComboSelectionModel, turning a
 * null market id into an empty string.
 */
package app.bet.mapper

import app.bet.ComboSelectionModel
import com.jaldavex.core.bet.data.api.dto.BetComboSelectionDto
import com.jaldavex.core.bet.data.api.dto.DorroTiaDto

class ComboSelectionMapper {
    fun toComboSelection(comboSelectionDto: BetComboSelectionDto) = ComboSelectionModel(
        marketId = comboSelectionDto.marketId.orEmpty(),
        comboMarketLabel = comboSelectionDto.marketLabel
    )

    /**
     * Unlike toComboSelection, this also turns a null market label into an empty string.
     */
    fun toSelectionPair(dorroTiaDto: DorroTiaDto) = ComboSelectionModel(
        marketId = dorroTiaDto.marketId.orEmpty(),
        comboMarketLabel = dorroTiaDto.marketLabel.orEmpty()
    )
}
