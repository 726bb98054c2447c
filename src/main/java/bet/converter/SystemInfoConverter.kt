/*
 * Wraps a bet's system reference and name into a SystemInfo.
 */
package bet.converter

import app.bet.BetSystemInfo
import com.jaldavex.match.domain.model.bet.SystemInfo

class SystemInfoConverter {

    fun toSystemInfo(betSystemInfo: BetSystemInfo): SystemInfo {
        // Arguments are positional, reference first and then name, so their order must match
        // SystemInfo's constructor.
        return SystemInfo(
            betSystemInfo.reference,
            betSystemInfo.name
        )
    }
}
