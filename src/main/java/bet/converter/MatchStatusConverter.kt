/*
 * Maps an event to Live when its live flag is set, otherwise Prematch.
 */
package bet.converter

import app.bet.BetEvent
import app.parse.MatchStatus

class MatchStatusConverter {

    fun toMatchStatus(event: BetEvent): MatchStatus {
        return if (event.isLive) MatchStatus.Live else MatchStatus.Prematch
    }
}
