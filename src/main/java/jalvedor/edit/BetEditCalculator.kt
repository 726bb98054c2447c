/*
 * Builds the state of an edited multiple bet from a slip, the edited bet and settings. computeEdit
 * combines slip and bet odds, computes winnings, resolves per-selection and per-combi statuses,
 * validates the bet and computes taxes and the no-tax-on-stake bonus, then decides whether the
 * user may place the bet. Its two private helpers each handle one step: computeBetStatus for
 * validation and computeStake for the stake bonus. Nothing is stored between calls; every result
 * comes from the injected use cases and the arguments.
 */
package jalvedor.edit

import app.jalvedor.MultipleBetValidator
import app.jalvedor.MultipleOddsUseCase
import app.jalvedor.SelectionStatusResolver
import app.jalvedor.state.EditBetState
import app.jalvedor.state.MyCombiState
import app.jalvedor.state.SelectionState
import app.betting.Bet
import app.betting.BetError
import app.betting.BetRules
import app.betting.ZalriTix
import app.betting.BetValidationResult
import app.betting.BetSlip
import app.betting.Decimal
import app.betting.MultipleWinnings
import app.betting.MyCombiError
import app.betting.DefaultTaxPolicy
import app.betting.MoneyFactory
import app.betting.SelectionStatus
import app.betting.matchesSlip
import app.betting.resolveStake
import app.winnings.ComputeNoTaxOnStakeBonusUseCase
import app.winnings.ComputeWinningsUseCase
import taxcalculation.CalculateTaxUseCase

class BetEditCalculator(
    private val computeMultipleOddsUseCase: MultipleOddsUseCase,
    private val getMultipleBetStatusUseCase: MultipleBetValidator,
    private val computeWinningsUseCase: ComputeWinningsUseCase,
    private val getMultipleSelectionErrorStatusUseCase: SelectionStatusResolver,
    private val getTaxesUseCase: CalculateTaxUseCase,
    private val computeNoTaxOnStakeBonusUseCase: ComputeNoTaxOnStakeBonusUseCase
) {

    /**
     * The winnings cap is checked first: when maximumWinningsLimit is set and winnings exceed it,
     * the validator is never called. Otherwise the slip is copied with the edited bet's freebet
     * flag and stake, so validation sees the edited values rather than the slip's own.
     */
    private fun computeBetStatus(
        betSlip: BetSlip,
        bet: Bet,
        settings: ZalriTix,
        winnings: Decimal,
        stake: Decimal
    ): BetValidationResult =
        if (settings.maximumWinningsLimit != null &&
            winnings > settings.maximumWinningsLimit
        ) {
            BetValidationResult.WINNINGS_TOO_HIGH
        } else {
            getMultipleBetStatusUseCase.validate(
                betSlip.copy(
                    isFreebet = bet.isFreebet,
                    multipleStake = bet.stake
                ),
                stake,
                settings,
                bet = bet
            )
        }


    /**
     * Returns zero when the bet is taxable (the caller passes the negation of
     * hasNoTaxOnStakeBonus); otherwise it returns the no-tax-on-stake bonus, which computeEdit
     * subtracts from winnings.
     */
    private fun computeStake(
        stake: Decimal,
        scaledStake: Decimal,
        taxable: Boolean,
        settings: ZalriTix
    ): Decimal = if (
            taxable
    ) MoneyFactory.zero else
                computeNoTaxOnStakeBonusUseCase.compute(scaledStake, stake, settings)

    fun computeEdit(
        betSlip: BetSlip,
        editedBet: Bet,
        settings: ZalriTix
    ): EditBetState {
        // Slip odds, after dropping selections under the minimum odds, multiplied by the edited
        // bet's effective odds; for example 2.0 and 1.5 give 3.0.
        val multipleOdds = computeMultipleOddsUseCase.computeMultipleOdds(
            betSlip,
            settings,
            filterByMinOdds = true
        )
            .effectiveOdds
            .multiply(editedBet.odds.effectiveOdds)

        // This value is the combined odds after withScale. It is what winnings, validation and the
        // returned state receive as odds.
        val scaledStake = multipleOdds.withScale()

        val winnings = computeWinningsUseCase.computeWinnings(
            scaledStake,
            editedBet.stake,
            editedBet.isFreebet,
            editedBet.winnings.bonus,
            isTaxOnStakeBonus = !editedBet.winnings.hasNoTaxOnStakeBonus,
            settings = settings
        )

        // Only selections for which BetRules.isSelectionInSlip is false get a state, each resolved
        // against the whole slip and settings.
        val selectionStates = betSlip.selections
            .filter { !BetRules.isSelectionInSlip(it, betSlip) }
            .map { SelectionState(it, getMultipleSelectionErrorStatusUseCase.resolve(it, betSlip, settings, true)) }

        // A combi is dropped when no slip selection shares its event id. Otherwise that selection
        // supplies the event, and the combi's selections are gathered from the slip by id.
        val myCombiStates = betSlip.myCombis.mapNotNull { combi ->
            betSlip.selections.firstOrNull { it.event.id == combi.eventId }
                ?.let { event ->
                    val combiSelections = betSlip.selections
                        .filter { combi.selectionIds.contains(it.id) }
                    // A combi whose status differs from DefaultTaxPolicy.instance keeps it. A
                    // combi with that default is first checked for odds under the
                    // per-added-selection minimum, then for matching the slip, so low odds wins
                    // when both apply.
                    val combiStatus =
                        if (combi.status != DefaultTaxPolicy.instance) {
                            combi.status
                        } else {
                            when {
                                combi.odds < settings.editBetMinimumOddsPerAddedSelection -> MyCombiError(
                                    BetError.EDIT_BET_ODDS_TOO_LOW
                                )

                                combi.matchesSlip(betSlip) ->
                                    MyCombiError(BetError.SUPER_SUB_NOT_ELIGIBLE)

                                else -> combi.status
                            }
                        }
                    MyCombiState(
                        event = event.event,
                        odds = combi.odds,
                        selections = combiSelections,
                        status = combiStatus,
                        result = combi.result
                    )
                }
        }

        // The cap check uses winnings computed with the full settings, including tax on winnings.
        val status = computeBetStatus(betSlip, editedBet, settings, winnings, scaledStake)

        // Taxes are computed on winnings obtained without the tax-on-winnings settings
        val taxes = getTaxesUseCase.calculate(
            settings,
            computeWinningsUseCase.computeWinnings(
                scaledStake,
                editedBet.stake,
                editedBet.isFreebet,
                editedBet.winnings.bonus,
                isTaxOnStakeBonus = !editedBet.winnings.hasNoTaxOnStakeBonus,
                settings = settings.copy(taxOnWinningsThreshold = null, taxOnWinningsRate = null)
            )
        )

        // Taxable bets get zero here, so the subtraction below removes nothing extra for them.
        val stake = computeStake(
            editedBet.stake, 
            scaledStake, 
            !editedBet.winnings.hasNoTaxOnStakeBonus, 
            settings
        )

        // The winnings breakdown is filled only for OK and for fewer than two valid selections;
        // any other status gives an empty MultipleWinnings. The bonus is left out when multi
        // boosted odds are on. winningsWithoutBonus is winnings minus the resolved bonus minus the
        // stake bonus, for example 50 − 5 − 2 = 43.
        val multipleWinnings = when (status) {
            BetValidationResult.OK,
            BetValidationResult.MULTIPLE_LESS_THAN_TWO_VALID_SELECTION ->
                MultipleWinnings(
                    bonus = if (settings.isMultiBoostedOddsEnabled) null else editedBet.winnings.bonus,
                    winnings = winnings,
                    winningsWithoutBonus = winnings.subtract(editedBet.winnings.bonus.resolveStake()).subtract(stake),
                    hasNoTaxOnStakeBonus = editedBet.winnings.hasNoTaxOnStakeBonus
                )

            else -> MultipleWinnings()
        }

        // Placement needs an OK status and at least one selection or combi. Every combi must reach
        // the minimum odds and keep the default status, and every selection not already in the
        // slip must be VALID and reach the minimum odds. An empty list passes its all() check.
        val isCombiCreationPossible = status == BetValidationResult.OK &&
                (betSlip.selections.isNotEmpty() || betSlip.myCombis.isNotEmpty()) &&
                betSlip.myCombis.all {
                    it.odds >= settings.editBetMinimumOddsPerAddedSelection &&
                            it.status == DefaultTaxPolicy.instance
                } &&
                betSlip.selections
                    .filter { !BetRules.isSelectionInSlip(it, betSlip) }
                    .all {
                        it.status == SelectionStatus.VALID &&
                                it.odds >= settings.editBetMinimumOddsPerAddedSelection
                    }

        return EditBetState(
            selections = selectionStates,
            myCombis = myCombiStates,
            odds = scaledStake,
            winnings = multipleWinnings,
            bet = editedBet,
            status = status,
            userCanPlaceBet = isCombiCreationPossible,
            taxes = taxes
        )
    }
}
