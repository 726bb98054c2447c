package app.bet.mapper

import app.bet.BetWinning
import app.bet.WinningType
import app.bet.WinningUnit
import app.bet.report.parseWinningType
import app.bet.report.parseWinningUnit
import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.jaldavex.core.bet.data.api.dto.WinningDto

/**
 * The winning entries of a placed bet: those the service details, and the freebet winnings it
 * gives apart.
 */
class BetWinningDetailsMapper {
    fun toWinning(winningDto: WinningDto) = BetWinning(
        amount = winningDto.amount,
        unit = winningDto.unit.parseWinningUnit(),
        type = winningDto.type.parseWinningType(),
    )

    /**
     * Freebet winnings, when there are any, as a total paid in freebet; null otherwise.
     */
    fun toWinningDetails(betResponseDto: BetResponseDto): BetWinning? =
        betResponseDto.freebetWinnings?.let {
            BetWinning(amount = it, unit = WinningUnit.Freebet, type = WinningType.Total)
        }
}
