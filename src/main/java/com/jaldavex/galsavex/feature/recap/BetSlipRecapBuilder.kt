/*
 * Builds a BetSlipRecap from the responses of placing bets and the calculator's slip state.
 * buildRecap chooses by slip type. For SINGLE it keeps only the selections whose ids came back
 * placed, recomputes the single state and calls buildSingleRecap. For MULTIPLE it computes the
 * multiple state and calls buildMultipleRecap with the first response. Any other type gives null.
 * The three public build methods each keep the selections without an availability error, map them
 * into BetSlipBetInfos lines and Selection entries through FrontSharedComponentsSelectionMapper,
 * and convert money and odds to BigDecimal. The feature flip only changes how sport ids become
 * SportType.
 */
package com.jaldavex.galsavex.feature.recap

import app.bet.model.BetLiveType
import app.bet.model.DorroTiaType
import app.bet.model.BetStatus
import app.bet.model.PlaceBetsResponse
import zalritix.BetAcceptanceState
import app.jalvedor.JalvedorCalculatorFacade
import app.jalvedor.state.MultipleState
import app.jalvedor.state.SelectionAvailability
import app.jalvedor.state.SingleState
import app.jalvedor.state.SystemState
import app.betting.BetResult2
import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.Bonus2
import app.betting.MoneyFactory
import app.betting.MultipleOdds
import app.betting.BetError
import app.betting.DefaultTaxPolicy
import app.betting.MyCombiError
import app.betting.Selection2
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import com.jaldavex.galsavex.domain.recap.BetSlipBetInfos
import com.jaldavex.galsavex.domain.recap.BetSlipRecap
import com.jaldavex.galsavex.domain.recap.BoostedOdds
import com.jaldavex.galsavex.domain.recap.Multipleplus
import com.jaldavex.match.domain.model.bet.DorroTiaResult
import com.jaldavex.match.domain.model.bet.ComboSelection
import com.jaldavex.mission.model.MissionEligibility
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import com.jaldavex.sdk.extension.zero
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import app.parse.toSportCode
import app.winnings.GetSingleState
import java.util.Date

class BetSlipRecapBuilder(
    private val frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val getSingleState: GetSingleState,
    private val getMultipleState: JalvedorCalculatorFacade,
) {

    /**
     * The when has no else, so a new BetResult2 constant stops this from compiling until it is
     * mapped. A loss never carries a winning label here.
     */
    private fun toSelectionResult(result: BetResult2): DorroTiaResult {
        return when (result) {
            BetResult2.NOT_SET -> DorroTiaResult.NotSet
            BetResult2.WON -> DorroTiaResult.Won
            BetResult2.LOST -> DorroTiaResult.Lost(winningSelectionLabel = null)
            BetResult2.CANCELED -> DorroTiaResult.Canceled
        }
    }

    fun buildRecap(
        dorroTiaType: DorroTiaType?,
        placeBetsResponses: List<PlaceBetsResponse>,
        zalriTix: ZalriTix,
        betSlip: BetSlip?
    ): BetSlipRecap? {
        // A null betSlip yields a null recap whatever the selection type.
        return betSlip?.let {
            // A null type falls into else and gives null, the same as SYSTEM or any other type.
            when (dorroTiaType) {
                DorroTiaType.SINGLE -> {

                    // Ids come from responses with STATUS_PLACED only, turned into strings to
                    // compare with the slip's selection ids. For example, with selections A and B
                    // where only A's response is placed, the state is computed for A alone.
                    val selectionField =
                        placeBetsResponses
                            .filter { it.status == BetStatus.STATUS_PLACED }
                            .flatMap { it.betSelections }
                            .map {
                                it.id.toString()
                            }

                    // copy leaves the caller's betSlip as it was and changes only the selection
                    // list passed to the calculator.
                    val slip = betSlip.copy(
                        selections = betSlip.selections.filter {
                            selectionField.contains(it.id)
                        }
                    )

                    // The full response list still goes in, so bet ids and the SINGLE/SINGLES
                    // choice count every response, not only the placed ones.
                    buildSingleRecap(
                        betsPlaced = placeBetsResponses,
                        singleState = getSingleState.compute(slip, zalriTix),
                        eligibility = null,
                    )
                }

                DorroTiaType.MULTIPLE -> {
                    // first() throws NoSuchElementException when no response was returned.
                    // Eligibility arguments are null, so the recap gets no welcome or safebet
                    // eligibility.
                    buildMultipleRecap(
                        betPlaced = placeBetsResponses.first(),
                        multipleState = getMultipleState.calculate(betSlip, zalriTix),
                        eligibility = null,
                        eligibilityBonus = null
                    )
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * Eligibility values are kept only when they are MissionEligibility.Eligible; any other value
     * becomes null in the recap.
     */
    @Suppress("ComplexMethod")
    fun buildMultipleRecap(
        betPlaced: PlaceBetsResponse,
        multipleState: MultipleState,
        eligibility: MissionEligibility?,
        eligibilityBonus: MissionEligibility?
    ): BetSlipRecap {
        // Only selections with SelectionAvailability.NONE count. They feed selectionsToRemove,
        // betInfos, live status and challenge eligibility.
        val selections = multipleState.selections
            .filter { selection ->
                selection.error == SelectionAvailability.NONE
            }
            .map { mappableSelection ->
                mappableSelection.selection
            }

        // Combis whose status equals DefaultTaxPolicy.instance or equals a SUPER_SUB_NOT_ELIGIBLE
        // MyCombiError (compared with ==) contribute every inner selection to the removal list.
        // Combis with other statuses add nothing here.
        val selectionToRemove = multipleState.myCombis
            .filter { myCombi ->
                myCombi.status == DefaultTaxPolicy.instance ||
                    myCombi.status == MyCombiError(BetError.SUPER_SUB_NOT_ELIGIBLE)
            }
            .flatMap { myCombi ->
                myCombi.selections
            }
            .map { combi ->
                frontSharedComponentsSelectionMapper.toSelection(combi, multipleState.isFreebet)
            }

        // odds is the non-boosted multiple odds, while a boost is reported separately and only
        // when both boostedOdds and boostPercentage are set. isEligibleMultiplus is true only for
        // a non-null bonus above zero, with isTrue turning null into false. hasSetAutoAccept is
        // true for any acceptance state except VOID.
        return BetSlipRecap(
            betIds = betPlaced.betIds.mapNotNull { it?.toString() },
            betSlipType = DorroTiaType.MULTIPLE,
            selectionsToRemove = selections.map {
                // Each selection is mapped with the slip's freebet flag, and the combi selections
                // from above are appended after them.
                frontSharedComponentsSelectionMapper.toSelection(it, multipleState.isFreebet)
            } + selectionToRemove,
            odds = multipleState.multipleOdds.nonBoostedOdds.toBigDecimal(),
            betInfos = selections.map {
                // betInfos holds one line per valid selection, followed by one line per combi in
                // myCombis, whatever the combi's status. For example, 3 valid selections and 1
                // combi of 2 give 4 lines, the last with 2 ComboSelection entries. Stake and
                // potentialWinnings stay at 0.0. contestant1 and contestant2 are the first and
                // last contestants, so one contestant fills both, and a non-String value gives
                // null.
                BetSlipBetInfos(
                    isLive = it.event.isLive,
                    odds = it.odds.toBigDecimal().toDouble(),
                    multiplusEligible = it.isAvailableForMultiplus,
                    eventName = it.event.name,
                    marketName = it.marketName,
                    marketId = it.marketId,
                    selectionName = it.selectionName,
                    contestant1 = it.event.contestants.firstOrNull() as? String,
                    contestant2 = it.event.contestants.lastOrNull() as? String,
                    sportEnum = it.event.sportId.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()),
                    date = Date(it.event.date),
                    result = toSelectionResult(it.result),
                )
            } +
                multipleState.myCombis.map { combi ->
                    BetSlipBetInfos(
                        isLive = combi.event.isLive,
                        odds = combi.odds.toBigDecimal().toDouble(),
                        multiplusEligible = false,
                        eventName = combi.event.name,
                        contestant1 = combi.event.contestants.firstOrNull() as? String,
                        contestant2 = combi.event.contestants.lastOrNull() as? String,
                        sportEnum = combi.event.sportId.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()),
                        date = Date(combi.event.date),
                        comboDetails = combi.selections.map { combiSelection ->
                            ComboSelection(
                                marketLabel = combiSelection.marketName,
                                selectionLabel = combiSelection.selectionName,
                                result = toSelectionResult(combiSelection.result),
                                selectionId = combiSelection.id,
                                marketId = combiSelection.marketId,
                            )
                        },
                        result = toSelectionResult(combi.result),
                    )
                },
            totalStake = multipleState.stake.toBigDecimal(),
            totalWinning = multipleState.multipleWinnings.winnings.toBigDecimal(),
            totalWinningWithoutBonus =
            multipleState.multipleWinnings.winningsWithoutBonus.toBigDecimal(),
            hasNoTaxOnStakeBonus = multipleState.multipleWinnings.hasNoTaxOnStakeBonus,
            isLive = liveStatusOf(selections),
            isCashout = false,
            sportName = null,
            isFreebet = multipleState.isFreebet,
            hasSetAutoAccept = betPlaced.autoAcceptReOffer != BetAcceptanceState.VOID,
            isChallengeEligible = selections.any { it.isEligibleForMission },
            // Guess: the recap's isEligibleMultiplus/welcomeOfferEligible/safebetEligible take the bonus flag,
            // eligibility and eligibilityBonus.
            isEligibleMultiplus = multipleState.multipleWinnings.bonus?.amount
                ?.let { it > MoneyFactory.zero }.isTrue(),
            welcomeOfferEligible = eligibility as? MissionEligibility.Eligible,
            safebetEligible = eligibilityBonus as? MissionEligibility.Eligible,
            multipleplus = multipleState.multipleWinnings.bonus.toMultiplePlus(),
            boostedOdds = multipleState.multipleOdds.toBoostedOdds(),
            reference = betPlaced.reference,
            date = betPlaced.date,
        )
    }

    /**
     * The result depends only on the events' live flags. For example, [live, live] gives
     * TYPE_LIVE, [live, prelive] gives TYPE_BOTH, and an empty list gives TYPE_LIVE because all()
     * is true on empty.
     */
    private fun liveStatusOf(selections: List<Selection2>) = when {
        selections.all { it.event.isLive } -> BetLiveType.TYPE_LIVE
        selections.none { it.event.isLive } -> BetLiveType.TYPE_PRELIVE
        else -> BetLiveType.TYPE_BOTH
    }

    /**
     * Both the boosted odds and the percentage must be present. If either is null, the recap shows
     * no boost.
     */
    private fun MultipleOdds.toBoostedOdds(): BoostedOdds? {
        val odds = boostedOdds
        val percentage = boostPercentage

        return if (odds != null &&
            percentage != null
        ) {
            BoostedOdds(
                percent = percentage.toDouble(),
                odds = odds.toBigDecimal()
            )
        } else {
            null
        }
    }

    /**
     * A bonus of exactly zero counts as no Multipleplus, the same threshold isEligibleMultiplus uses.
     */
    private fun Bonus2?.toMultiplePlus(): Multipleplus? {
        return if (this != null && amount > MoneyFactory.zero) {
            Multipleplus(
                percent = percentage,
                amount = amount.toBigDecimal()
            )
        } else {
            null
        }
    }

    /**
     * Throws if betsPlaced is empty, because the auto-accept flag reads betsPlaced[0].
     * selectionsToRemove and live status use only error-free selections with a stake above zero,
     * while betInfos lists every selection in the state.
     */
    fun buildSingleRecap(
        betsPlaced: List<PlaceBetsResponse>,
        singleState: SingleState,
        eligibility: MissionEligibility?,
    ): BetSlipRecap {
        val selections = singleState.selections
            .filter { selection ->
                selection.error == SelectionAvailability.NONE &&
                    selection.selection.stake > MoneyFactory.zero
            }.map { mappableSelection ->
                mappableSelection.selection
            }

        // totalWinning and totalWinningWithoutBonus both take totalPotentialWinnings.
        // hasNoTaxOnStakeBonus is true whenever totalPotentialWinningsWithTax is non-null.
        // reference and date come from the first response.
        return BetSlipRecap(
            betIds = betsPlaced.flatMap { it.betIds }.mapNotNull { it?.toString() },
            betSlipType = if (betsPlaced.size == 1) {
                DorroTiaType.SINGLE
            } else {
                DorroTiaType.SINGLES
            },
            selectionsToRemove = selections.map {
                frontSharedComponentsSelectionMapper.toSelection(it, singleState.isFreebet)
            },
            odds = if (betsPlaced.size == 1) {
                // With one response, the odds are those of its first selection, which must exist.
                // With several responses the recap odds are zero.
                betsPlaced[0].betSelections[0].odds.toBigDecimalWithScale()
            } else {
                zero
            },
            betInfos = singleState.selections.map {
                BetSlipBetInfos(
                    isLive = it.selection.event.isLive,
                    odds = it.selection.odds.toBigDecimal().toDouble(),
                    multiplusEligible = it.selection.isAvailableForMultiplus,
                    stake = it.selection.stake.toBigDecimal().toDouble(),
                    potentialWinnings = it.potentialWinnings?.toBigDecimal()?.toDouble() ?: 0.0,
                    eventName = it.selection.event.name,
                    marketName = it.selection.marketName,
                    marketId = it.selection.marketId,
                    selectionName = it.selection.selectionName,
                    contestant1 = it.selection.event.contestants.firstOrNull() as? String,
                    contestant2 = it.selection.event.contestants.lastOrNull() as? String,
                    sportEnum = it.selection.event.sportId.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()),
                    date = Date(it.selection.event.date),
                    result = toSelectionResult(it.selection.result),
                )
            },
            totalStake = singleState.totalStake.toBigDecimal(),
            totalWinning = singleState.totalPotentialWinnings.toBigDecimal(),
            totalWinningWithoutBonus = singleState.totalPotentialWinnings.toBigDecimal(),
            hasNoTaxOnStakeBonus = singleState.totalPotentialWinningsWithTax != null,
            isLive = liveStatusOf(selections),
            isCashout = false,
            sportName = null,
            isFreebet = singleState.isFreebet,
            hasSetAutoAccept = betsPlaced[0].autoAcceptReOffer != BetAcceptanceState.VOID,
            isChallengeEligible = selections.any { it.isEligibleForMission },
            welcomeOfferEligible = eligibility as? MissionEligibility.Eligible,
            safebetEligible = null,
            reference = betsPlaced.firstOrNull()?.reference,
            date = betsPlaced.firstOrNull()?.date
        )
    }

    /**
     * Only bet ids, reference and date come from the responses, and an empty list just leaves
     * reference and date null. Odds are zero, auto-accept and challenge eligibility are always
     * false, and totalWinning equals totalWinningWithoutBonus.
     */
    fun buildSystemRecap(
        betsPlaced: List<PlaceBetsResponse>,
        systemState: SystemState,
    ): BetSlipRecap {
        // Selections with an availability error are dropped from every field below.
        val selections = systemState.selections
            .filter { selection ->
                selection.error == SelectionAvailability.NONE
            }.map { mappableSelection ->
                mappableSelection.selection
            }

        return BetSlipRecap(
            betIds = betsPlaced.flatMap { it.betIds }.mapNotNull { it?.toString() },
            betSlipType = DorroTiaType.SYSTEM,
            selectionsToRemove = selections.map {
                frontSharedComponentsSelectionMapper.toSelection(it, systemState.isFreebet)
            },
            odds = zero,
            betInfos = selections.map {
                // Unlike the single and multiple recaps, these lines carry no date, stake or
                // potential winnings, so the defaults of null and 0.0 remain.
                BetSlipBetInfos(
                    isLive = it.event.isLive,
                    odds = it.odds.toBigDecimal().toDouble(),
                    multiplusEligible = it.isAvailableForMultiplus,
                    eventName = it.event.name,
                    marketName = it.marketName,
                    marketId = it.marketId,
                    selectionName = it.selectionName,
                    contestant1 = it.event.contestants.firstOrNull() as? String,
                    contestant2 = it.event.contestants.lastOrNull() as? String,
                    sportEnum = it.event.sportId.toSportCode(!featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()),
                    result = toSelectionResult(it.result),
                )
            },
            totalStake = systemState.totalStake.toBigDecimal(),
            totalWinning = systemState.winnings.toBigDecimal(),
            totalWinningWithoutBonus = systemState.winnings.toBigDecimal(),
            isLive = liveStatusOf(selections),
            isCashout = false,
            sportName = null,
            isFreebet = systemState.isFreebet,
            hasSetAutoAccept = false,
            isChallengeEligible = false,
            reference = betsPlaced.firstOrNull()?.reference,
            date = betsPlaced.firstOrNull()?.date
        )
    }
}
