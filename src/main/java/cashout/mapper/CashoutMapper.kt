/*
 * Translates cashout data between network DTOs and app models in both directions. Delays,
 * placement results and ongoing offers are read from DTOs, and a placement is written into a
 * request DTO. Amounts become scaled BigDecimals on the way in and rounded strings on the way out.
 * The class holds no state, so its methods can be called in any order.
 */
package cashout.mapper

import app.status.CashoutPlacement
import app.status.CashoutPlacementDelay
import app.status.CashoutPlacementResult
import app.status.ResultCode
import app.status.ValidityState
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDelayDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementDto
import com.jaldavex.feature.cashout.data.model.CashoutPlacementResultDto
import com.jaldavex.feature.cashout.data.model.OngoingCashoutOfferDto
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import javax.inject.Inject

class CashoutMapper @Inject constructor() {

    /**
     * A missing delay becomes 0.
     */
    fun toPlacementDelay(dto: CashoutPlacementDelayDto): CashoutPlacementDelay =
        CashoutPlacementDelay(dto.delay ?: 0, dto.encryptedData)

    fun toPlacementDto(
        placement: CashoutPlacement,
        securityData: String?,
        skipLivePrefix: Boolean
    ): CashoutPlacementDto {
        return CashoutPlacementDto(
            cashOutAmount = placement.cashoutAmount.roundToScale().toString(),
            stakeAmountWithdrawn = placement.stakeAmount.roundToScale().toString(),
            isTotalCashOut = placement.isTotalCashout,
            betId = if (skipLivePrefix) placement.betId else {
                "${if (placement.isLive) "L" else "P"}${placement.betId}"
            },
            securityData = securityData,
        )
    }

    /**
     * A result value that matches no ResultCode maps to UNDEFINED instead of failing.
     */
    fun toPlacementResult(dto: CashoutPlacementResultDto, securityData: String?): CashoutPlacementResult =
        CashoutPlacementResult(
            ResultCode.values().find { dto.result == it.value } ?: ResultCode.UNDEFINED,
            dto.reofferNewAmount?.toBigDecimalWithScale(),
            securityData
        )

    fun toOngoingOffer(dto: OngoingCashoutOfferDto?): CashoutOffer? {
        if (dto == null) return null
        // A null DTO or a status that matches no ValidityState gives null, so the caller gets no
        // offer rather than an error.
        val validity = ValidityState.values().find { dto.status == it.value } ?: return null
        return when (validity) {
            ValidityState.Valid -> CashoutOffer.Valid(
                betId = dto.betId,
                amount = dto.amount.toBigDecimalWithScale(),
                cancelBonus = dto.cancelsBonus,
            )
            ValidityState.Suspended -> CashoutOffer.Suspended(betId = dto.betId)
            ValidityState.Ended -> CashoutOffer.Ended(betId = dto.betId)
        }
    }
}
