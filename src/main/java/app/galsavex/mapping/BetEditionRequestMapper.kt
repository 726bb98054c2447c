/*
 * Converts a domain Bet into the request DTO for editing an existing bet. toBetEditionRequestDto
 * drives the conversion: it maps plain selections and combo selections through the two helper
 * methods and tags the request with a fresh random identifier.
 */
package app.galsavex.mapping

import app.galsavex.market.SelectionMarketMapper
import com.jaldavex.galsavex.api.pelmevo.BetEditionComboSelectionDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionRequestDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionSelectionRequestDto
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.ComboSelection
import com.jaldavex.galsavex.domain.models.Selection
import java.util.UUID

object BetEditionRequestMapper {

    fun toBetEditionRequestDto(bet: Bet, betId: String): BetEditionRequestDto {
        // Each call makes a new UUID, so two requests built for the same bet carry different
        // uniqueId values.
        val uuid = UUID.randomUUID().toString()
        // An empty list is sent as null rather than as an empty array, and the same rule applies
        // to combo selections below.
        val selections = if (bet.selections.isEmpty()) null else bet.selections.map {
            this.toBetEditionSelectionRequestDto(
                selection = it
            )
        }
        val comboSelections = if (bet.comboSelections.isEmpty()) null else bet.comboSelections.map {
            toBetEditionComboSelectionDto(
                selection = it
            )
        }
        return BetEditionRequestDto(
            betId = betId,
            uniqueId = uuid,
            newSelections = selections,
            newComboSelections = comboSelections
        )
    }

    fun toBetEditionSelectionRequestDto(selection: Selection): BetEditionSelectionRequestDto {
        return BetEditionSelectionRequestDto(
            id = selection.id.toString(),
            odds = selection.odds,
            marketId = selection.marketId,
            matchId = selection.matchId.toString()
        )
    }

    fun toBetEditionComboSelectionDto(selection: ComboSelection): BetEditionComboSelectionDto {
        // A null selectionMarketIds stays null, but an empty one becomes an empty list, unlike the
        // top-level empty-to-null rule.
        return BetEditionComboSelectionDto(
            selectionIds = selection.selectionIds.map {
                it.toString()
            },
            odds = selection.odds,
            matchId = selection.matchId,
            selections = selection.selectionMarketIds?.map {
                SelectionMarketMapper.toSelectionMarketDto(
                    market = it
                )
            }
        )
    }

}
