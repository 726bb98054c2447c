/*
 * Groups one bet selection with its match context: the selection result and info, market,
 * scoreboard, match status, sport label, combo selections and an optional Super Sub selection.
 */
package app.bet.report

import app.parse.MatchStatus
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.match.domain.model.bet.BetMarketSelection
import com.jaldavex.match.domain.model.bet.ComboSelection
import com.jaldavex.match.domain.model.bet.DorroTiaInfo
import com.jaldavex.match.domain.model.bet.DorroTiaResult

data class DorroTia(
    val result: DorroTiaResult,
    val selectionInfos: DorroTiaInfo,
    val marketSelection: BetMarketSelection,
    val scoreboard: Scoreboard,
    val matchStatus: MatchStatus,
    val sportLabel: String,
    val comboSelections: List<ComboSelection>,
    val superSubSelectionInfo: SuperSubSelection?
) {
    /**
     * True only when matchStatus equals MatchStatus.Live; any other status gives false.
     */
    fun isLive() = matchStatus == MatchStatus.Live
}
