package telmevel

import app.bet.BetCanceled
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementDto
import com.jaldavex.core.bet.data.api.dto.cancel.CancelPlacementRequestDto
import com.jaldavex.sdk.extension.orZero

/**
 * Builds the cancel request of a bet and reads the cancel response into a BetCanceled. Absent
 * amount and remaining count read as 0.
 */
class BetCancellationMapper {
    fun toRequest(betId: String): CancelPlacementRequestDto = CancelPlacementRequestDto(betId)

    fun map(dto: CancelPlacementDto): BetCanceled = BetCanceled(
        stake = dto.amount.orZero(),
        remainingCancelations = dto.remainingCancelations ?: 0,
        nextCancelationDate = dto.nextCancelationDate,
        error = dto.cancelErrorInfoDto?.type,
    )
}
