/*
 * Turns each domain Bet into its own placement request DTO. Each request carries the bet's
 * selections, system info, stake, token delay, boost id, freebet flag and combo selections. The
 * live flag of a selection is written both inside its identifier and on the placed selection
 * itself.
 */
package betrequest

import app.galsavex.market.SelectionMarketMapper
import com.jaldavex.galsavex.api.ComboSelectionDto
import com.jaldavex.galsavex.api.PlaceBetsRequestDto
import com.jaldavex.galsavex.api.PlacedSelectionDto
import com.jaldavex.galsavex.api.SelectionIdentifierDto
import com.jaldavex.galsavex.api.SystemBetInfoDto
import com.jaldavex.galsavex.domain.models.Bet

/**
 * The slip's bets in the form the placement endpoint takes, one request per bet.
 */
fun List<Bet>.toRequest(): List<PlaceBetsRequestDto> = map { bet ->
    PlaceBetsRequestDto(
        betSelections = bet.selections.map {
            // A market id that is not a number is sent as null ("12x" gives null, "12" gives 12).
            // An empty combo list is sent as null rather than as an empty list, and a bet without
            // system info sends none.
            PlacedSelectionDto(
                selectionIdentifier = SelectionIdentifierDto(
                    id = it.id,
                    isLive = it.isLive,
                    marketId = it.marketId.toLongOrNull(),
                    matchId = it.matchId
                ),
                odds = it.odds,
                isLive = it.isLive,
                isAvailableForMultiplus = it.isAvailableForMultiplus
            )
        },
        systemBetInfo = bet.systemBetInfo?.let { SystemBetInfoDto(systemCode = it.code, name = it.name) },
        amount = bet.amount,
        tokenDelay = bet.tokenDelay,
        multipleBoostId = bet.multipleBoostId,
        isFreebet = bet.isFreebet,
        comboSelections = bet.comboSelections.takeIf { it.isNotEmpty() }?.map { combo ->
            ComboSelectionDto(
                odds = combo.odds,
                matchId = combo.matchId,
                selectionIds = combo.selectionIds,
                selections = combo.selectionMarketIds?.map { SelectionMarketMapper.toSelectionMarketDto(it) }
            )
        }
    )
}
