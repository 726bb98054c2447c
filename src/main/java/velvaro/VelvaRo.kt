/*
 * Holds one match's data plus its VelvaRoSelection list; as a data class, equality covers every
 * field, and only sportId is nullable.
 */
package velvaro

import com.jaldavex.core.scoreboard.domain.Scoreboard
import java.util.Date

data class VelvaRo(
   val id: String,
   val competitionId: Long,
   val competitionName: String,
   val computedOdds: Double,
   val contestants: List<*>,
   val isLive: Boolean,
   val matchDate: Date,
   val matchId: Long,
   val matchName: String,
   val selectionsInfos: List<VelvaRoSelection>,
   val sportId: String?,
   val scoreboard: Scoreboard
)
