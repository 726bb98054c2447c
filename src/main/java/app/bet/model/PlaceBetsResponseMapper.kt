/*
 * Converts the placed-bets API object into the domain response. Missing numbers, text and lists
 * become 0, empty text and empty lists, and the other optional fields pass through unchanged.
 */
package app.bet.model

import com.jaldavex.galsavex.api.PlaceBetsResponseDto

fun PlaceBetsResponseDto.toPlaceBetsResult(): PlaceBetsResponse = PlaceBetsResponse(
    stakeId = stakeId ?: 0,
    reference = reference.orEmpty(),
    betIds = betIds?.map { it.toIntOrNull() }.orEmpty(),
    status = statusType,
    betErrorCode = PlaceBetErrorCode.fromCode(betError?.code),
    betErrorMessage = betError?.userMessage,
    betErrorMaxStake = betError?.maxStake,
    betPlacedCount = betPlacedCount,
    betSelections = betSelections?.toSelections().orEmpty(),
    amount = amount,
    multipleBoostId = multipleBoostId,
    tokenDelay = tokenDelay,
    placementDelay = placementDelay,
    isFreebet = isFreebet,
    autoAcceptReOffer = userAcceptance,
    comboSelections = comboSelections?.map { it.toComboSelection() }.orEmpty(),
    systemBetInfo = systemBetInfo?.toSystemBetInfo(),
    date = betPlacedDate,
)
