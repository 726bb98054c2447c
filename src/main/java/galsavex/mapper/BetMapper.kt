/*
 * Translates bet data between the galsavex domain models and the app.betting types. toBetSlip and
 * toZalriTix build app.betting values from domain input, and toBet reads an EditBetState back into
 * a domain Bet. Per-selection conversion is handed to FrontSharedComponentsSelectionMapper and
 * per-match combi work to MyCombiMapper, so changes to those fields belong there. Decimal amounts
 * reach MoneyFactory by way of Double.
 */
package galsavex.mapper

import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.sdk.extension.isTrue
import app.betting.BetError
import app.betting.BetSlip
import app.betting.BoostTemplate
import app.betting.FundsType
import app.betting.MoneyFactory
import app.betting.MyCombiError
import app.betting.DefaultTaxPolicy
import app.betting.NoTaxOnStakeSettings
import app.betting.Percentage
import app.jalvedor.state.EditBetState
import app.jalvedor.state.SelectionAvailability
import zalritix.FreebetMode
import regulation4.TelroTraChecker
import java.math.BigDecimal

/**
 * Converts between the galsavex domain models and the app.betting types, in both directions.
 */
class BetMapper(
    private val selectionMapper: FrontSharedComponentsSelectionMapper,
    private val myCombiMapper: MyCombiMapper,
    private val regulationBehavior: TelroTraChecker,
) {
    /**
     * Reads the same selection list twice: each selection is converted one to one, and separately
     * the list is grouped by match into combis. Both stakes go from BigDecimal to Double before
     * MoneyFactory.of.
     */
    fun toBetSlip(
        selections: List<Selection>,
        isFreebet: Boolean,
        multipleStake: BigDecimal,
        systemStake: BigDecimal
    ) = BetSlip(
        selections = selectionMapper.toSelection2List(selections),
        myCombis = myCombiMapper.toMyCombis(selections),
        isFreebet = isFreebet,
        multipleStake = MoneyFactory.of(multipleStake.toDouble()),
        systemStake = MoneyFactory.of(systemStake.toDouble()),
    )

    /**
     * Copies limits and tax settings into the app.betting type. The nullable tax, freebet-odds,
     * winnings-limit and no-tax settings stay null when absent, and the winnings scale precision
     * is the only value taken from regulationBehavior.
     */
    fun toZalriTix(
        zalriTix: zalritix.ZalriTix
    ) = with(zalriTix) {
        // When appliedBetBonusInfo is null, a fixed template with no percentages and the odds and
        // selection bounds written below is used, so boostTemplate is never null. Each bonus step
        // keeps its selection count paired with its percentage, and maxBoostAmount stays null if
        // the source has none.
        app.betting.ZalriTix(
            minimumOddsLimit = MoneyFactory.of(minimumOddsLimit.toDouble()),
            combinedBetMaximumOdds = MoneyFactory.of(maximumOddsLimit.toDouble()),
            maximumNumberOfSelections = maximumNumberOfSelection,
            boostTemplate = appliedBetBonusInfo
                ?.let { boostTemplateDto ->
                    BoostTemplate(
                        percentages = boostTemplateDto.bonusSteps.map { bonusStepDto ->
                            Percentage(
                                bonusStepDto.numberOfSelection,
                                bonusStepDto.percentage
                            )
                        },
                        minimumOdds = MoneyFactory.of(boostTemplateDto.minOdds.toDouble()),
                        minNumberOfSelection = boostTemplateDto.minNbSelection,
                        maxNumberOfSelection = boostTemplateDto.maxNbSelection,
                        freebetsAmountThreshold = MoneyFactory.of(boostTemplateDto.freebetsAmountThreshold.toDouble()),
                        maxBoostAmount = boostTemplateDto.maxBoostAmount
                            ?.let { bonus -> MoneyFactory.of(bonus.toDouble()) }
                    )
                } ?: BoostTemplate(
                percentages = emptyList(),
                minimumOdds = MoneyFactory.of(1.1),
                minNumberOfSelection = 5,
                maxNumberOfSelection = 30,
            ),
            minimumStakeAmount = MoneyFactory.of(minimumStakeAmount.toDouble()),
            minimumFreebetOddsLimit = minimumFreebetOddsLimit
                ?.let { MoneyFactory.of(it.toDouble()) },
            taxOnStakeRate = taxOnStakeRate
                ?.let(MoneyFactory::of),
            taxOnWinningsThreshold = taxOnWinningsThreshold
                ?.let(MoneyFactory::of),
            taxOnWinningsRate = taxOnWinningsRate
                ?.let(MoneyFactory::of),
            freebetMode = when (freebetMode) {
                // This when has no else branch, so it must cover every FreebetMode value; a new
                // mode will not compile until it is mapped here.
                FreebetMode.Freebet -> FundsType.FREEBET
                FreebetMode.RealMoney -> FundsType.REAL_MONEY
            },
            editBetMinimumOddsPerAddedSelection = MoneyFactory.of(editBetMinimumOddsPerAddedSelection.toDouble()),
            maximumWinningsLimit = maximumPotentialWinningsLimit?.let { MoneyFactory.of(it.toDouble()) },
            winningsScalePrecision = regulationBehavior.getLevel(),
            isMultiBoostedOddsEnabled = hasMultiplusBoostedOdds,
            noTaxOnStakeSettings = noTaxOnStakeSettings?.let {
                NoTaxOnStakeSettings(
                    it.minimumSelectionCount,
                    it.applyOnSystem,
                    it.includeFreebet,
                )
            }
        )
    }

    /**
     * Rebuilds a domain Bet from the edit state. Selections with any availability error are
     * dropped, and the rest go through toSelection with only the bet's freebet flag.
     */
    fun toBet(
        editBetState: EditBetState,
    ): Bet {
        // multiplusBonus and multiplusPercentage are null when the winnings carry no bonus.
        // noTaxOnStakeBonus is set only if a stake tax rate exists and hasNoTaxOnStakeBonus is
        // true, as stake times rate times odds, e.g. stake 10, rate 0.05 and odds 2.0 give 1.0.
        return Bet(
            selections = editBetState.selections.filter {
                it.error == SelectionAvailability.NONE
            }.map {
                it.selection
            }.map { selection ->
                selectionMapper.toSelection(selection, editBetState.bet.isFreebet)
            },
            amount = editBetState.winnings.winnings.toBigDecimal().toDouble(),
            isFreebet = editBetState.bet.isFreebet,
            stake = editBetState.bet.stake.toBigDecimal(),
            // Only combis without error, or only rejected for super sub, are kept
            comboSelections = editBetState.myCombis.filter {
                // The super-sub case is matched by equality with a newly built MyCombiError that
                // holds only that code, so it depends on how MyCombiError defines equals.
                it.status == DefaultTaxPolicy.instance || it.status == MyCombiError(
                    code = BetError.SUPER_SUB_NOT_ELIGIBLE,
                )
            }.map {
                myCombiMapper.toComboSelection(it)
            },
            odds = editBetState.odds.toBigDecimal().toDouble(),
            multiplusBonus = editBetState.winnings.bonus?.amount?.toBigDecimal()?.toDouble(),
            multiplusPercentage = editBetState.winnings.bonus?.percentage,
            isMultiplusBonusFreebet = editBetState.winnings.bonus?.isInFreebet.isTrue(),
            noTaxOnStakeBonus = editBetState.taxes?.taxOnStakeRate
                ?.takeIf { editBetState.winnings.hasNoTaxOnStakeBonus }
                ?.let { editBetState.bet.stake * it * editBetState.odds }
                ?.toBigDecimal()?.toDouble(),
        )
    }
}
