package bet.converter

import app.bet.BetReference
import java.util.Date
import app.bet.report.BetReference as BetItemReference

class BetReferenceConverter {

    /**
     * Copies the bet's reference field by field. A bet without a reference gets an empty one
     * (no reference text, no version, epoch date, not system), as a bet without system info gets
     * an empty SystemInfo.
     */
    fun convert(reference: BetReference?): BetItemReference {
        return BetItemReference(
            reference = reference?.reference.orEmpty(),
            version = reference?.version,
            date = reference?.date ?: Date(0),
            isSystem = reference?.isSystem ?: false,
        )
    }
}
