/*
 * Turns bet data into a BetRecapUi for display, either from a bet slip recap or from an existing
 * bet item paired with a valid cashout offer. Both paths first pick a BetRecapInformationUi
 * variant from the bet's type and then fill the shared amount, stake and odds fields. Single bets
 * built from a bet item are handed to SingleBetRecapMapper, and the object keeps no state between
 * calls.
 */
package com.jaldavex.galsavex.domain.recap

import app.bet.model.BetLiveType
import app.bet.model.DorroTiaType
import bonus.BonusType
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.match.domain.model.recap.SportStatusSelection
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import formatter.PercentageFormatter
import app.bet.report.BetItem
import app.bet.report.toSportStatusSelection
import app.parse.SportType
import java.util.Date

object BetRecapMapper {

  /**
   * The variant is chosen from betSlipType, while the top-level winnings, stake, odds, freebet,
   * update and date fields are copied from the slip whatever the type.
   */
  fun toBetRecapUi(betSlipRecap: BetSlipRecap): BetRecapUi {
    return BetRecapUi(
      betRecapInformation = when (betSlipRecap.betSlipType) {
        DorroTiaType.SINGLE -> {
          // Only the first entry of selectionsToRemove is read; when that list is empty the names
          // become empty strings, the sport id falls back to SportType.UNKNOWN and the date to the
          // current time.
          val selection = betSlipRecap.selectionsToRemove.firstOrNull()
          BetRecapInformationUi.SingleBet(
            sportName = selection?.sportEnum?.id ?: SportType.UNKNOWN.id,
            eventName = selection?.matchName.orEmpty(),
            competitionName = selection?.competitionName.orEmpty(),
            marketName = selection?.marketName.orEmpty(),
            selectionName = selection?.name.orEmpty(),
            contestant1 = betSlipRecap.contestant1,
            contestant2 = betSlipRecap.contestant2,
            isLive = betSlipRecap.isLive == BetLiveType.TYPE_LIVE,
            isChallengeEligible = betSlipRecap.isChallengeEligible,
            welcomeOfferEligible = betSlipRecap.welcomeOfferEligible,
            date = selection?.matchDate ?: Date(),
            sportEnum = selection?.sportEnum,
            reference = betSlipRecap.reference,
            isFromTuto = betSlipRecap.isFromTuto,
            betIds = betSlipRecap.betIds
          )
        }
        // betCount here is the number of betInfos, one per single bet.
        DorroTiaType.SINGLES -> BetRecapInformationUi.SinglesBet(
          betCount = betSlipRecap.betInfos.size,
          isChallengeEligible = betSlipRecap.isChallengeEligible,
          singleBets = betSlipRecap.betInfos,
          reference = betSlipRecap.reference,
          isFromTuto = betSlipRecap.isFromTuto,
          betIds = betSlipRecap.betIds
        )
        // EDIT_BET shares the multiple-bet layout; betCount is taken from selectionsToRemove,
        // while selections and statusSelections are built from betInfos.
        DorroTiaType.MULTIPLE,
        DorroTiaType.EDIT_BET -> {
          val betCount = betSlipRecap.selectionsToRemove.size
          // Each betInfo maps to one status in the same order, so live, not live gives IsLive,
          // IsOngoing.
          val statusSelections = betSlipRecap.betInfos.map { betInfo ->
            if (betInfo.isLive) SportStatusSelection.IsLive else SportStatusSelection.IsOngoing
          }
          // The multiplus and boosted-odds blocks are built only when the slip has them, with
          // their percents formatted by PercentageFormatter; otherwise they are null.
          BetRecapInformationUi.MultipleBet(
            betCount = betCount,
            statusSelections = statusSelections,
            multiplus = betSlipRecap.multipleplus?.let { multiplus ->
              BetRecapInformationUi.MultipleRecapMultiplus(
                PercentageFormatter.format(multiplus.percent),
                multiplus.amount,
                multiplus.isFreebet
              )
            },
            multiplusBoostedOdds = betSlipRecap.boostedOdds?.let { boostedOddContribution ->
              BetRecapInformationUi.MultipleRecapBoostedOdds(
                PercentageFormatter.format(boostedOddContribution.percent),
                boostedOddContribution.odds
              )
            },
            isChallengeEligible = betSlipRecap.isChallengeEligible,
            welcomeOfferEligible = betSlipRecap.welcomeOfferEligible,
            safebetEligible = betSlipRecap.safebetEligible,
            selections = betSlipRecap.betInfos,
            reference = betSlipRecap.reference,
            isFromTuto = betSlipRecap.isFromTuto,
            betIds = betSlipRecap.betIds
          )
        }
        // System bets pass only the count, reference and ids, so every other field keeps the
        // constructor's default.
        DorroTiaType.SYSTEM -> {
          BetRecapInformationUi.SystemBet(
            betCount = betSlipRecap.betInfos.size,
            reference = betSlipRecap.reference,
            betIds = betSlipRecap.betIds
          )
        }
      },
      amount = betSlipRecap.totalWinning,
      amountWithoutBonus = betSlipRecap.totalWinningWithoutBonus,
      stake = betSlipRecap.totalStake,
      odds = betSlipRecap.odds,
      isFreebet = betSlipRecap.isFreebet,
      isUpdateBet = betSlipRecap.isUpdateBet,
      date = betSlipRecap.date,
      hasNoTaxOnStakeBonus = betSlipRecap.hasNoTaxOnStakeBonus
    )

  }

  /**
   * Both amount and amountWithoutBonus are the cashout offer amount, and stake and odds come from
   * the bet report via toBigDecimalWithScale. The safebet mission chosen is the one with the
   * largest rewardPercentage times rewardLimit, so 10 times 50 (500) wins over 20 times 20 (400).
   * System bets are shown as MultipleBet with no eligibility data.
   */
  fun toBetRecapUiWithCashout(betItem: BetItem, cashoutOffer: CashoutOffer.Valid): BetRecapUi = BetRecapUi(
    betRecapInformation = when (betItem) {
      is BetItem.MultipleBet -> BetRecapInformationUi.MultipleBet(
        betCount = betItem.selections.size,
        statusSelections = betItem.selections.map { it.toSportStatusSelection() },
        multiplus = null,
        multiplusBoostedOdds = null,
        // The welcome offer only applies when the dalmerix has a place-bet goal
        welcomeOfferEligible = betItem.dalmerix?.eligibleMissions?.takeIf { betItem.dalmerix?.welcomeOfferHasPlaceBetGoal.isTrue() }?.firstOrNull { it.type == BonusType.WELCOME_OFFER },
        // Safebet mission with the highest potential reward
        safebetEligible = betItem.dalmerix?.eligibleMissions
          ?.filter { it.type == BonusType.SAFEBET }
          ?.maxByOrNull { it.rewardPercentage * it.rewardLimit },
        betIds = listOf(betItem.reference.reference)
      )
      is BetItem.SingleBet -> SingleBetRecapMapper.toSingleBetRecap(betItem)
      is BetItem.SystemBet -> BetRecapInformationUi.MultipleBet(
        betCount = betItem.selections.size,
        statusSelections = betItem.selections.map { it.toSportStatusSelection() },
        multiplus = null,
        multiplusBoostedOdds = null,
        betIds = listOf(betItem.reference.reference)
      )
    },
    amount = cashoutOffer.amount,
    amountWithoutBonus = cashoutOffer.amount,
    stake = betItem.report.result.stake.toBigDecimalWithScale(),
    odds = betItem.report.result.odds.toBigDecimalWithScale()
  )

}
