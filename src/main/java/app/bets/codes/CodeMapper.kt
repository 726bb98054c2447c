/*
 * Finds the RankingMode whose value equals the code, else Match.
 */
package app.bets.codes

import app.ranking.RankingMode

class CodeMapper {
  fun fromCode(code: String) = RankingMode.entries.firstOrNull { it.value == code } ?: RankingMode.Match
}
