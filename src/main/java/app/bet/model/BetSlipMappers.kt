/*
 * Maps a placement response to a domain Bet and a system-bet DTO to SystemBetInfo, turning a null
 * name or system code into an empty string.
 */
package app.bet.model

import com.jaldavex.galsavex.api.SystemBetInfoDto
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.SystemBetInfo

fun PlaceBetsResponse.toBet(): Bet {
  return Bet(betSelections, systemBetInfo, amount, multipleBoostId, isFreebet, tokenDelay, comboSelections = comboSelections)
}

fun SystemBetInfoDto.toSystemBetInfo(): SystemBetInfo {
  return SystemBetInfo(name ?: "", systemCode ?: "")
}
