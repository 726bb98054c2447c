/*
 * Builds the ReOfferData shown when a bet submission fails with a re-offer. buildReOffer works on
 * the whole slip through getMultipleState: it resolves the selection in error from the raw
 * response, finds its counterpart in the bet, and swaps it in through replaceSelection. It then
 * runs the calculator on both the original and the rebuilt bet so that old and new odds and
 * winnings can be compared. buildReOfferForStake works on one selection through getSingleState: it
 * prices the bet's selection and the response's first selection at the bet's stake, then rebuilds
 * the bet through updateOdds. No state is kept between calls.
 */
package jalvedor.reoffer

import app.bet.model.PlaceBetsResponse
import app.bet.model.OddsChangeType
import app.bet.model.SelectionErrorCode
import app.bet.model.SelectionStatus
import app.jalvedor.JalvedorCalculatorFacade
import app.betting.ZalriTix
import app.betting.BetSlip
import app.winnings.GetSingleState
import galsavex.mapper.BetMapper
import galsavex.mapper.FrontSharedComponentsSelectionMapper
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.ReOfferData
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.domain.models.SubmitBetException
import com.jaldavex.galsavex.feature.recap.BetSlipRecapBuilder
import com.jaldavex.mission.model.MissionEligibility
import com.jaldavex.sdk.extension.toBigDecimalWithScale
import com.jaldavex.sdk.extension.zero
import com.jaldavex.sdk.extension.zeroDefault
import java.math.BigDecimal

/**
 * Holds no mutable state; each method works only on its arguments and the five injected
 * collaborators.
 */
class ReOfferMapper(
    private val frontSharedComponentsMapper: BetMapper,
    private val frontSharedComponentsSelectionMapper: FrontSharedComponentsSelectionMapper,
    private val getMultipleState: JalvedorCalculatorFacade,
    private val getSingleState: GetSingleState,
    private val betRecapConverter: BetSlipRecapBuilder,
) {

    /**
     * Returns ReOfferData even when the error carries no response: the selection then falls back
     * to a placeholder with id 0, newBet and matchingSelection are null, and the new state is
     * computed from an empty selection list.
     */
    fun buildReOffer(
        settings: ZalriTix,
        error: SubmitBetException,
        bet: Bet,
        oddsMessage: String?,
        missionEligibility: MissionEligibility?,
        freebetMissionEligibility: MissionEligibility?,
    ): ReOfferData {
        val reOfferResponseInError = error.reOfferResponseInError
        // A missing re-offer type is treated as ODDS_CHANGED, which makes replaceSelection put the
        // updated selection back rather than drop it.
        val reOfferType = error.reOfferType ?: OddsChangeType.ODDS_CHANGED

        /**
         * 1. Raw API response
         */
        val selectionInError = reOfferResponseInError?.let {
            // May throw NoSuchElementException when the response has no selection in error in
            // either betSelections or comboSelections; unlike step 2 this is not caught.
            resolveErrorSelection(it, bet)
        }

        /**
         * 2. Matching selection
         */
        val matchingSelection = selectionInError?.let {
            // Only a selection absent from both lists is mapped to null here, so a miss leaves
            // newBet null instead of failing the whole re-offer.
            try { findMatchingSelection(bet, selectionInError) } catch (e: NoSuchElementException) { null }
        }

        /**
         * 3. Replacing the selection in error in the bet
         */
        val newBet = selectionInError?.let {
            // Without a counterpart in the bet there is nothing to replace, so newBet stays null.
            val oldSelection = matchingSelection ?: return@let null
            replaceSelection(bet, selectionInError, oldSelection, reOfferType, oddsMessage)
        }

        /**
         * 4. Generic state calculator for the combo state calculation
         */
        val calculatedToPlaceData = frontSharedComponentsMapper.toBetSlip(
            selections = newBet?.selections.orEmpty() + newBet?.betBuilderSelections.orEmpty(),
            isFreebet = bet.isFreebet,
            multipleStake = bet.amount.toBigDecimalWithScale(),
            systemStake = zeroDefault,
        )

        // Built from the unmodified bet with the same stake and freebet flag, so the two
        // calculator runs differ only in their selections; comboSelections are passed to neither
        // slip.
        val oldState = frontSharedComponentsMapper.toBetSlip(
            selections = bet.selections + bet.betBuilderSelections,
            isFreebet = bet.isFreebet,
            multipleStake = bet.amount.toBigDecimalWithScale(),
            systemStake = zeroDefault,
        )
        // Both states use the same settings; the old one feeds only the old odds and winnings in
        // the result.
        val multipleOldState = getMultipleState.calculate(oldState, settings)
        val multipleNewState = getMultipleState.calculate(calculatedToPlaceData, settings)

        // The recap is built against the new state and only when a raw response exists.
        val multipleErrorRecap = reOfferResponseInError?.let {
            betRecapConverter.buildMultipleRecap(
                betPlaced = it,
                multipleState = multipleNewState,
                eligibility = missionEligibility,
                eligibilityBonus = freebetMissionEligibility,
            )
        }

        // Arguments are positional: type, new stake, new and old effective odds, new and old
        // winnings, then the freebet flag of the rebuilt slip.
        return ReOfferData(
            reOfferType,
            multipleNewState.stake.toBigDecimal(),
            multipleNewState.multipleOdds.effectiveOdds.toBigDecimal(),
            multipleOldState.multipleOdds.effectiveOdds.toBigDecimal(),
            multipleNewState.multipleWinnings.winnings.toBigDecimal(),
            multipleOldState.multipleWinnings.winnings.toBigDecimal(),
            calculatedToPlaceData.isFreebet,
            selectionInError ?: Selection(id = 0L, isLive = false, odds = 0.0),
            newBet,
            matchingSelection,
            boostedOdds = multipleNewState.multipleOdds.boostedOdds?.toBigDecimal(),
            betRecap = multipleErrorRecap,
        )
    }

    /**
     * Looks in the simple selections first, then in the pelladex selections. It throws
     * NoSuchElementException when neither holds the id, including a combo id taken from
     * selectionIds.last().
     */
    private fun findMatchingSelection(bet: Bet, selectionInError: Selection): Selection =
        bet.selections.firstOrNull { it.id == selectionInError.id }
            ?: bet.betBuilderSelections.first { it.id == selectionInError.id }

    /**
     * Resolves the selection in error from the raw error response.
     * A bet selection in error takes the match of the bet's selection with the same id; when no bet selection is in
     * error, the selection is built from the first combo selection in error.
     */
    fun resolveErrorSelection(errorResponse: PlaceBetsResponse, bet: Bet): Selection =
        errorResponse.betSelections
            .find { it.selectionErrorCode != SelectionErrorCode.NONE }
            ?.let { errorSelection ->
                val selectionOfInitialBetMatchingErrorSelection =
                    bet.selections.find { it.id == errorSelection.id } ?: return errorSelection

                // Takes matchId and matchName from the bet's own selection and keeps every other
                // field, odds included, from the response; when no bet selection shares the id,
                // the return above leaves the function with the response selection unchanged.
                errorSelection.copy(matchId = selectionOfInitialBetMatchingErrorSelection.matchId, matchName = selectionOfInitialBetMatchingErrorSelection.matchName)
            } ?: run {
            // Create from the combo structure
            val comboError = errorResponse.comboSelections.first {
                it.selectionErrorCode != SelectionErrorCode.NONE
            }

            // The last selection id of the combo becomes the id, which findMatchingSelection then
            // looks up in the bet's selections and betBuilderSelections.
            Selection(
                id = comboError.selectionIds.last(),
                isLive = false,
                status = SelectionStatus.SUSPENDED,
                odds = comboError.odds,
                selectionErrorCode = comboError.selectionErrorCode,
                computedOdds = comboError.odds,
                matchId = comboError.matchId,
                isFromBetBuilder = true,
            )
        }

    /**
     * Replaces the selection in error in the bet.
     * For ODDS_CHANGED, the old selection is put back with the odds and error code of the selection in error and the
     * odds message is kept; otherwise the selection in error is only removed.
     * For a combo selection, the pelladex selections of the same match also take the new odds.
     */
    fun replaceSelection(
        bet: Bet,
        selectionInError: Selection,
        oldSelection: Selection,
        reOfferType: OddsChangeType,
        oddsMessage: String?,
    ): Bet {
        // Handle selection update
        return when {
            // Handle simple selection update
            bet.selections.any { it.matchId == oldSelection.matchId } -> {
                // Checked before the combo branch, so a match present in both lists is handled
                // here only; removal is by id, so other selections of the same match stay.
                // Example: selections [A id 1, B id 2] with an error on id 2 at odds 2.5 give [A,
                // B at 2.5] for ODDS_CHANGED and [A] for any other type.
                val updatedSelections = bet.selections.filter {
                    it.id != selectionInError.id
                }.toMutableList()

                if (reOfferType == OddsChangeType.ODDS_CHANGED) {
                    // The updated copy goes to the end of the list, so the selection order can
                    // change.
                    updatedSelections.add(
                        oldSelection.copy(
                            odds = selectionInError.odds,
                            selectionErrorCode = selectionInError.selectionErrorCode,
                            status = selectionInError.status,
                            isLive = selectionInError.isLive,
                        ),
                    )
                }

                // Only selections change; combo and betBuilderSelections are left as they were.
                bet.copy(
                    selections = updatedSelections,
                )
            }

            // Handle combo selection update
            bet.comboSelections.any { it.matchId == oldSelection.matchId } -> {
                // Removes every combo selection of the match in error, then re-adds just one.
                // Example: combo [C match 5, D match 5, E match 7] with an error on match 5 and
                // ODDS_CHANGED gives [E, C at new odds]; D is not restored.
                val updatedSelections = bet.comboSelections
                    .filter { it.matchId != selectionInError.matchId }
                    .toMutableList()

                // The re-added entry is read from bet.comboSelections, not the filtered list, so
                // it is still found after the removal above.
                if (reOfferType == OddsChangeType.ODDS_CHANGED) {
                    updatedSelections.add(
                        bet.comboSelections.first { it.matchId == oldSelection.matchId }
                            .copy(
                                odds = selectionInError.odds,
                                selectionErrorCode = selectionInError.selectionErrorCode,
                            ),
                    )
                }

                // Handle BetBuilder odds update.
                val updatedPrices = bet.betBuilderSelections.filter {
                    // BetBuilder selections of other matches keep their place and odds.
                    it.matchId != selectionInError.matchId
                }

                // BetBuilder selections of that match take the new odds whatever the re-offer
                // type, and move after the others.
                val betBuilderSelectionsUpdated = bet.betBuilderSelections.filter {
                    it.matchId == selectionInError.matchId
                }.map {
                    // Only computedOdds is set; odds and error code are left as they were.
                    it.copy(
                        computedOdds = selectionInError.odds,
                    )
                }

                // The bet's simple selections are left untouched in this branch.
                bet.copy(
                    comboSelections = updatedSelections,
                    betBuilderSelections = updatedPrices + betBuilderSelectionsUpdated,
                )
            }

            else -> bet
        }
    }

    /**
     * Works from the first bet selection of the response whatever its error code, unlike
     * resolveErrorSelection, and falls back to zero values when the response or that selection is
     * missing.
     */
    fun buildReOfferForStake(
        settings: ZalriTix,
        error: SubmitBetException,
        bet: Bet,
        missionEligibility: MissionEligibility?,
    ): ReOfferData {
        // Both selections below are priced at this stake so that old and new winnings are
        // comparable.
        val oldStake = bet.amount.toBigDecimalWithScale()

        val response = error.reOfferResponseInError
        val singleErrorSelection = response?.betSelections?.firstOrNull()
        // Response selection restaked at the bet's amount; it supplies the new odds and the new
        // single state.
        val currentSelection = singleErrorSelection?.copy(stake = oldStake)

        // The bet's own selection with the same id; null when the response has no selection or no
        // bet selection shares its id.
        val dorroTia = bet.selections.find { currentSelection != null && it.id == currentSelection.id }

        val selectionInError = dorroTia?.copy(stake = oldStake)

        // Old state from the bet's selection, new state from the response's selection, each
        // wrapped in a one-selection BetSlip.
        val oldSingleSlip = selectionInError?.let {
            getSingleState.compute(
                betSlip = BetSlip(
                    selections = frontSharedComponentsSelectionMapper.toSelection2List(listOf(it)),
                    isFreebet = bet.isFreebet,
                ),
                settings = settings,
            )
        }
        val currentSingleSlip = currentSelection?.let {
            getSingleState.compute(
                betSlip = BetSlip(
                    selections = frontSharedComponentsSelectionMapper.toSelection2List(listOf(it)),
                    isFreebet = bet.isFreebet,
                ),
                settings = settings,
            )
        }

        // Built only when a new state exists, from the raw response wrapped in a list.
        val singleErrorRecap = currentSingleSlip?.let {
            betRecapConverter.buildSingleRecap(
                listOf(error.reOfferResponseInError),
                currentSingleSlip,
                missionEligibility,
            )
        }

        // Stake and winnings fall back to zeroDefault and odds to zero when a state or selection
        // is missing.
        return ReOfferData(
            // Falls back to ODDS_CHANGED when the error carries no re-offer type
            error.reOfferType ?: OddsChangeType.ODDS_CHANGED,
            currentSingleSlip?.totalStake?.toBigDecimal() ?: zeroDefault,
            currentSelection?.odds?.toBigDecimalWithScale() ?: zero,
            selectionInError?.odds?.toBigDecimalWithScale() ?: zero,
            currentSingleSlip?.totalPotentialWinnings?.toBigDecimal() ?: zeroDefault,
            oldSingleSlip?.totalPotentialWinnings?.toBigDecimal() ?: zeroDefault,
            bet.isFreebet,
            error.reOfferResponseInError?.let {
                // Resolved again from the response, so this can throw NoSuchElementException when
                // nothing in it is in error; a null response gives the id 0 placeholder.
                resolveErrorSelection(it, bet)
            } ?: Selection(id = 0L, isLive = false, odds = 0.0),
            selectionInError?.let {
                // The rebuilt bet carries the bet's selection at the response odds; it is null
                // when the bet has no selection with that id.
                updateOdds(
                    bet = bet,
                    oldSelection = it,
                    odds = currentSelection?.odds?.toBigDecimalWithScale() ?: zero,
                    oddsMessage = null,
                )
            },
            selectionInError,
            betRecap = singleErrorRecap,
        )
    }

    /**
     * Replaces the selections of the bet with the old selection at the given odds, when the bet holds its match.
     */
    fun updateOdds(
        bet: Bet,
        oldSelection: Selection,
        odds: BigDecimal,
        oddsMessage: String?,
    ): Bet =
        when {

            // Matches by matchId, not by id.
            bet.selections.any { it.matchId == oldSelection.matchId } -> {
                // The result holds only this one selection: a bet with three selections comes back
                // with one, at the new odds and marked ODDS_CHANGED.
                bet.copy(
                    selections = listOf(
                        oldSelection.copy(
                            odds = odds.toDouble(),
                            selectionErrorCode = SelectionErrorCode.ODDS_CHANGED,
                        ),
                    ),
                )
            }

            else -> {
                // A bet with no selection of that match is returned unchanged.
                bet
            }
        }
}
