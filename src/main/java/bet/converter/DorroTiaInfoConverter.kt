/*
 * Builds the DorroTiaInfo for both row kinds. competitionId is 0 and isBoostedOdd is false in
 * both.
 */
package bet.converter

import app.bet.BetMyCombi
import app.bet.DorroTia
import com.jaldavex.match.domain.model.bet.DorroTiaInfo
import java.util.Date

class DorroTiaInfoConverter {

    /**
     * A MyCombi has no own selection id here, so both id and matchId take the event id.
     * Multi-boost eligibility and outright are forced false.
     */
    fun toMyCombiInfo(myCombi: BetMyCombi): DorroTiaInfo {
        return DorroTiaInfo(
            id = myCombi.event.id.toLong(),
            matchId = myCombi.event.id.toLong(),
            isBoostedOdd = false,
            isMultiBoostEligible = false,
            sportId = myCombi.event.sport.toString(),
            competitionId = 0,
            eventName = myCombi.event.name,
            eventDate = Date(myCombi.event.date),
            isOutright = false
        )
    }

    /**
     * id comes from the selection itself and matchId from its event, while multi-boost eligibility
     * and outright are copied from the selection.
     */
    fun toSelectionInfo(dorroTia: DorroTia): DorroTiaInfo {
        return DorroTiaInfo(
            id = dorroTia.id.toLong(),
            matchId = dorroTia.event.id.toLong(),
            isBoostedOdd = false,
            isMultiBoostEligible = dorroTia.isAvaibleForMultiplus,
            sportId = dorroTia.event.sport.toString(),
            competitionId = 0,
            eventName = dorroTia.event.name,
            eventDate = Date(dorroTia.event.date),
            isOutright = dorroTia.isOutright
        )
    }
}
