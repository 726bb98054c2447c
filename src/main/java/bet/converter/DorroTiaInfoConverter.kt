package bet.converter

import app.bet.BetMyCombi
import app.bet.DorroTia
import com.jaldavex.match.domain.model.bet.DorroTiaInfo
import java.util.Date

class DorroTiaInfoConverter {

    /**
     * A MyCombi has no selection id, so both market ids take the event id. Status, multiplus and
     * outright are always false, and bookableId is 0.
     */
    fun toMyCombiInfo(myCombi: BetMyCombi): DorroTiaInfo {
        return DorroTiaInfo(
            privateMarketId = myCombi.event.eventId.toLong(),
            privateMarketGroupId = myCombi.event.eventId.toLong(),
            status = false,
            isAvailableForMultiplus = false,
            sportId = myCombi.event.sport.toString(),
            bookableId = 0,
            matchTitle = myCombi.event.name,
            date = Date(myCombi.event.date),
            isOutright = false
        )
    }

    /**
     * Unlike toMyCombiInfo, privateMarketId comes from the selection id, and the multiplus and
     * outright flags come from the selection.
     */
    fun toSelectionInfo(dorroTia: DorroTia): DorroTiaInfo {
        return DorroTiaInfo(
            privateMarketId = dorroTia.selectionId.toLong(),
            privateMarketGroupId = dorroTia.event.eventId.toLong(),
            status = false,
            isAvailableForMultiplus = dorroTia.isAvailableForMultiplus,
            sportId = dorroTia.event.sport.toString(),
            bookableId = 0,
            matchTitle = dorroTia.event.name,
            date = Date(dorroTia.event.date),
            isOutright = dorroTia.isOutright
        )
    }
}
