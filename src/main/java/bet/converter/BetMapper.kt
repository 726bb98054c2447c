/*
 * Builds report DorroTia rows from a Bet2: one row per plain selection, then one row per MyCombi,
 * with each field filled by an injected converter. Both row kinds fall back to an empty Scoreboard
 * when the event has none. Both take match status from the event's live flag. mapSingleBet returns
 * a single row instead of the full list.
 */
package bet.converter

import app.bet.Bet2
import app.bet.BetMyCombi
import app.bet.report.DorroTia
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.match.domain.model.bet.BetMarketSelection
import com.jaldavex.sdk.extension.toBigDecimalWithScale

/**
 * Builds report DorroTia rows from a Bet2, with each field filled by one of the injected
 * converters.
 */
class BetMapper(
    private val betComboSelectionConverter: ComboSelectionConverter,
    private val betResultConverter: BetResultConverter,
    private val dorroTiaInfoConverter: DorroTiaInfoConverter,
    private val marketSelectionConverter: MarketSelectionConverter,
    private val matchStatusConverter: MatchStatusConverter,
    private val superSubSelectionConverter: SuperSubSelectionConverter
) {

    /**
     * Plain selections come first and MyCombis after, each mapped on its own, so two selections
     * and one MyCombi give three rows in that order. A bet with neither gives an empty list.
     */
    fun mapBets(bet: Bet2): List<DorroTia> {
        return bet.selections.map { mapSelection(it) } + bet.myCombis.map { mapMyCombi(it) }
    }

    /**
     * The first plain selection wins over any MyCombi, and every later entry is ignored. With both
     * lists empty it throws a RuntimeException naming the bet id.
     */
    fun mapSingleBet(bet: Bet2): DorroTia {
        val firstSelection = bet.selections.firstOrNull()
        val firstMyCombi = bet.myCombis.firstOrNull()
        return when {
            firstSelection != null ->
                mapSelection(firstSelection)
            firstMyCombi != null ->
                mapMyCombi(firstMyCombi)
            else -> throw RuntimeException("Single bet should contains at leat one selection or one MyCombi: ${bet.id}")
        }
    }

    /**
     * A MyCombi row keeps its legs in comboSelections and carries only the combined odds. Its
     * market label, selection label and market id are empty strings, and it has no super-sub info.
     */
    private fun mapMyCombi(myCombi: BetMyCombi): DorroTia {
        return DorroTia(
            result = betResultConverter.convertSelectionResult(myCombi.result),
            selectionInfos = dorroTiaInfoConverter.toMyCombiInfo(myCombi),
            comboSelections = betComboSelectionConverter.convertSelections(myCombi.selections),
            scoreboard = myCombi.event.scoreboard ?: Scoreboard(),
            matchStatus = matchStatusConverter.toMatchStatus(myCombi.event),
            marketSelection = BetMarketSelection(
                selectionLabel = "",
                marketLabel = "",
                marketId = "",
                odds = myCombi.odds.toBigDecimalWithScale()
            ),
            sportLabel = myCombi.event.sportName,
            superSubSelectionInfo = null
        )
    }

    /**
     * The parameter is the app-side DorroTia, not the report DorroTia returned. Its row has no
     * combo legs, and its market fields come from MarketSelectionConverter.
     */
    private fun mapSelection(selection: app.bet.DorroTia): DorroTia {
        return DorroTia(
            result = betResultConverter.convertSelectionResult(selection.result),
            selectionInfos = dorroTiaInfoConverter.toSelectionInfo(selection),
            comboSelections = listOf(),
            scoreboard = selection.event.scoreboard ?: Scoreboard(),
            superSubSelectionInfo = superSubSelectionConverter.toSuperSubSelection(selection.superSubSelectionInfo),
            matchStatus = matchStatusConverter.toMatchStatus(selection.event),
            marketSelection = marketSelectionConverter.toMarketSelection(selection),
            sportLabel = selection.event.sportName
        )
    }
}
