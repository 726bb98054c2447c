/*
 * Maps one DorroTia report record into betting domain objects and holds no state, so each public
 * method can be called alone and in any order. toComboBet builds a MyCombi that keeps only the
 * combo legs still awaiting a result. toSelections returns a single Selection2 for a plain bet, or
 * one per combo leg. Every entry shares the Event built by toBetInfo, and toResultStatus
 * translates each result.
 */
package dorrotia

import app.bet.report.DorroTia
import app.betting.BetResult2
import app.betting.DefaultTaxPolicy
import app.betting.Event
import app.betting.MoneyFactory
import app.betting.MyCombi
import app.betting.Selection2
import app.betting.SelectionStatus
import app.parse.toSportType
import com.jaldavex.match.domain.model.bet.DorroTiaResult

/**
 * Converts a DorroTia into domain objects: a MyCombi and one or more Selection2 entries.
 */
class DorroTiaMapper {
    /**
     * The match id becomes the event id as a string, and a missing eventDate falls back to 0L
     * rather than failing.
     */
    private fun toBetInfo(dorroTia: DorroTia): Event {
        return Event(
            id = dorroTia.selectionInfos.matchId.toString(),
            isLive = dorroTia.isLive(),
            sportId = toSportType(dorroTia.selectionInfos.sportId),
            competitionId = dorroTia.selectionInfos.competitionId,
            name = dorroTia.selectionInfos.eventName,
            date = dorroTia.selectionInfos.eventDate?.time ?: 0L
        )
    }

    /**
     * Voided and Canceled both become CANCELED, so that difference is lost here. There is no else
     * branch, so adding a DorroTiaResult subtype stops this compiling until it is mapped.
     */
    private fun toResultStatus(result: DorroTiaResult) = when (result) {
        is DorroTiaResult.Lost -> BetResult2.LOST
        DorroTiaResult.NotSet -> BetResult2.NOT_SET
        DorroTiaResult.Voided -> BetResult2.CANCELED
        DorroTiaResult.Won -> BetResult2.WON
        DorroTiaResult.Canceled -> BetResult2.CANCELED
    }

    /**
     * Only legs whose result is still NotSet add their ids. For example, legs Won, NotSet and Lost
     * give selectionIds holding just the second leg's id, and a fully settled combo gives an empty
     * list.
     */
    fun toComboBet(dorroTia: DorroTia): MyCombi {
        return MyCombi(
            eventId = dorroTia.selectionInfos.matchId.toString(),
            isLive = dorroTia.isLive(),
            odds = MoneyFactory.of(dorroTia.marketSelection.odds.toDouble()),
            status = DefaultTaxPolicy.instance,
            selectionIds = dorroTia.comboSelections
                .filter { it.result == DorroTiaResult.NotSet }
                .map { it.selectionId },
        )
    }

    fun toSelections(dorroTia: DorroTia): List<Selection2> {
        // No combo legs means a single bet, so one Selection2 is built from selectionInfos and
        // marketSelection, with its result taken from the record's own result.
        if (dorroTia.comboSelections.isEmpty()) {
            return listOf(
                Selection2(
                    id = dorroTia.selectionInfos.id.toString(),
                    odds = MoneyFactory.of(dorroTia.marketSelection.odds.toDouble()),
                    event = toBetInfo(dorroTia),
                    selectionName = dorroTia.marketSelection.selectionLabel,
                    marketName = dorroTia.marketSelection.marketLabel,
                    marketId = dorroTia.marketSelection.marketId,
                    status = SelectionStatus.VALID,
                    isAvailableForMultiplus = dorroTia.selectionInfos.isMultiBoostEligible,
                    result = toResultStatus(dorroTia.result)
                )
            )
        } else {
            // One Selection2 per leg, in leg order. Id, labels, market and result come from the
            // leg, while event, odds and the multi-boost flag come from the parent record, and
            // only this branch sets isAvailableForMyCombi.
            return dorroTia.comboSelections.map {
                Selection2(
                    id = it.selectionId,
                    odds = MoneyFactory.of(dorroTia.marketSelection.odds.toDouble()),
                    event = toBetInfo(dorroTia),
                    selectionName = it.selectionLabel,
                    marketName = it.marketLabel,
                    marketId = it.marketId,
                    status = SelectionStatus.VALID,
                    isAvailableForMultiplus = dorroTia.selectionInfos.isMultiBoostEligible,
                    isAvailableForMyCombi = true,
                    result = toResultStatus(it.result)
                )
            }
        }
    }
}
