/*
 * Converts a bet response DTO into the Bet2 model in one pass. It hands the reference, result,
 * selections, combis and winning details to the four injected mappers and copies the remaining
 * fields itself. Each call reads only its DTO argument and those mappers, so the class keeps no
 * state of its own.
 */
package app.bet.mapper

import app.bet.Bet2
import app.bet.BetSystemInfo
import app.bet.detail.DorroTiaDetails
import com.jaldavex.core.bet.data.api.dto.BetResponseDto
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.orZero
import supersub.SuperSubBet
import supersub.toSuperSubBetStatus

class BetResponseMapper(
    private val betReferenceMapper: BetReferenceMapper,
    private val betResultMapper: BetResultMapper,
    private val dorroTiaMapper: DorroTiaDetails,
    private val betWinningDetailsMapper: BetWinningDetailsMapper,
) {
    /**
     * Stake is the DTO stake plus taxOnStake, with a missing tax counted as zero, e.g. 10.0 + 0.5
     * = 10.5. Winning details are the per-item winnings from the DTO list, or none when that list
     * is null, followed by one more entry from toWinningDetails if it returns non-null. Selections
     * and myCombis both walk the same selections list, each keeping only the items its mapper does
     * not turn into null.
     */
    fun toBet(betResponseDto: BetResponseDto) =
        Bet2(
            id = betResponseDto.id.toString(),
            isEligibleForEditBet = betResponseDto.isEditable.isTrue(),
            isFreebet = betResponseDto.isFreebet,
            odds = betResponseDto.odds,
            result = betResultMapper.toBetResult(betResponseDto.result),
            stake = betResponseDto.stake + betResponseDto.taxOnStake.orZero(),
            winningDetails =
                (
                    betResponseDto.winningDetails?.map(betWinningDetailsMapper::toWinning).orEmpty() +
                        listOfNotNull(betWinningDetailsMapper.toWinningDetails(betResponseDto))
                ),
            selections = betResponseDto.selections.mapNotNull(dorroTiaMapper::toDorroTia),
            myCombis = betResponseDto.selections.mapNotNull(dorroTiaMapper::toBetMyCombi),
            multiplusBonusPercentage = betResponseDto.mbbPercent,
            reference = betReferenceMapper.toBetReference(betResponseDto),
            isAwaitingPayment = betResponseDto.isAwaitingPayment.isTrue(),
            superSubBetInfo =
                betResponseDto.supersub?.let {
                    // A supersub with a null amount gets 0.0.
                    SuperSubBet(
                        status = it.status.toSuperSubBetStatus(),
                        amount = it.amount ?: 0.0,
                    )
                },
            systemInfo =
                betResponseDto.systemInfo?.let {
                    // Built only when the DTO has systemInfo, the same condition that sets
                    // isSystem in the bet reference.
                    BetSystemInfo(
                        reference = it.reference,
                        name = it.name,
                    )
                },
        )
}
