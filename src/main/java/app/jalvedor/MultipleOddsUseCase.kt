/*
 * Computes the combined odds of a multiple. computeMultipleOdds keeps only combinable selections,
 * and only MyCombis whose status equals DefaultTaxPolicy.instance. It multiplies them into
 * non-boosted odds, then computeBoostedOdds builds boosted odds from the bonus step. The result
 * also carries the current boost percentage and the next higher one. The filterByMinOdds flag adds
 * the edit-bet per-selection minimum and skips withScale on the non-boosted product.
 */
package app.jalvedor

import app.betting.BetRules
import app.betting.ZalriTix
import app.betting.BetSlip
import app.betting.Decimal
import app.betting.DefaultTaxPolicy
import app.betting.MoneyFactory
import app.betting.MultipleOdds
import app.betting.MyCombi
import app.betting.Selection2
import app.betting.SelectionStatus

class MultipleOddsUseCase(
    private val bonusPercentageUseCase: GetBonusPercentageUseCase,
    private val computeSelectionBoostedOddsUseCase: ComputeSelectionBoostedOddsUseCase
) {
    /**
     * Returns null for freebets, in edit mode, when multi boosted odds are off, when too few
     * selections clear the minimum odds, or when no step matches.
     */
    private fun computeBoostedOdds(
        selections: List<Selection2>,
        myCombis: List<MyCombi>,
        odds: Decimal,
        isFreebet: Boolean,
        settings: ZalriTix,
        isMultiBoostedOddsEnabled: Boolean,
        isEditBet: Boolean
    ): Decimal? {
        val boostedOdds = if (isFreebet || isEditBet || !isMultiBoostedOddsEnabled) {
            null
        } else {
            val boostedOddsSelections = selections.filter { BetRules.isAboveMinimumOdds(it, settings) }
            if (boostedOddsSelections.size < settings.boostTemplate.minNumberOfSelection) {
                null
            } else {
                bonusPercentageUseCase.getBonusStep(
                    boostedOddsSelections.size,
                    settings
                )
            }?.let { percentage ->
                val sumOfMyCombiOddProducts = myCombis.fold(MoneyFactory.of(1.0)) { acc, myCombi ->
                    acc.multiply(myCombi.odds)
                }
                val oddsOfSingles = selections.filterNot { BetRules.isAboveMinimumOdds(it, settings) }
                    .fold(MoneyFactory.of(1.0)) { acc, selection ->
                        acc.multiply(selection.odds)
                    }
                // Each eligible selection's odds get the same per-selection multiplier. With no
                // MyCombis and two eligible selections at 2.0 and 3.0 on a 10% step, the product
                // becomes 6 × 1.0833 = 6.5.
                val boostedOddsSelectionOdds = boostedOddsSelections.fold(MoneyFactory.of(1.0)) { acc, selection ->
                    acc.multiply(
                        computeSelectionBoostedOddsUseCase.computeBoostedOdds(
                            selection.odds,
                            percentage,
                            boostedOddsSelections,
                            odds
                        )
                    )
                }
                // The final boosted odds are the unboosted MyCombis × the unboosted selections ×
                // the boosted eligible selections.
                sumOfMyCombiOddProducts.multiply(oddsOfSingles).multiply(boostedOddsSelectionOdds).withScale()
            }
        }
        return boostedOdds
    }

    private fun computeOddsProduct(
        selections: List<Selection2>,
        myCombis: List<MyCombi>,
        filterByMinOdds: Boolean
    ): Decimal {
        val sumOfMyCombiOddProducts = myCombis.fold(MoneyFactory.of(1.0)) { acc, myCombi ->
            acc.multiply(myCombi.odds)
        }
        val sumOfSelectionOddsProducts =
            selections.fold(MoneyFactory.of(1.0)) { acc, selection ->
                acc.multiply(selection.odds)
            }
        return sumOfMyCombiOddProducts.multiply(sumOfSelectionOddsProducts).let {
            // With filterByMinOdds the raw product is returned without withScale.
            if (filterByMinOdds) it else it.withScale()
        }
    }

    fun computeMultipleOdds(
        betSlip: BetSlip,
        settings: ZalriTix,
        isEditBet: Boolean = false,
        filterByMinOdds: Boolean = false
    ): MultipleOdds {
        val combinableSelectionList = betSlip.selections
            .filter { it.status == SelectionStatus.VALID }
            .filterNot { BetRules.isSelectionInSlip(it, betSlip) }
            .filterNot { BetRules.hasSameEventInSlip(it, betSlip) }
            .filter { selection ->
                if (filterByMinOdds) {
                    // With filterByMinOdds, any combinable selection below
                    // editBetMinimumOddsPerAddedSelection is left out of every product and of the
                    // step count.
                    selection.odds >= settings.editBetMinimumOddsPerAddedSelection
                } else {
                    true
                }
            }
        // MyCombis are kept only when their status equals DefaultTaxPolicy.instance. With
        // filterByMinOdds they must also meet the edit-bet minimum odds.
        val filteredMyCombis = betSlip.myCombis.filter { myCombi ->
            (myCombi.status == DefaultTaxPolicy.instance) &&
                (!filterByMinOdds || myCombi.odds >= settings.editBetMinimumOddsPerAddedSelection)
        }
        // Pairs the current step with the next one. The next is kept only when strictly higher,
        // with null read as 0.0. For example, steps 3→5% and 4→10% with three eligible selections
        // give (5.0, 10.0). Both values are null when multi boosted odds are off.
        val percentage = if (settings.isMultiBoostedOddsEnabled) {
            combinableSelectionList.filter { BetRules.isAboveMinimumOdds(it, settings) }.let { selectionList ->
                val currentPercentage = bonusPercentageUseCase.getBonusStep(
                    selectionList.size,
                    settings
                )?.percentage
                currentPercentage to
                    bonusPercentageUseCase.getBonusStep(
                        selectionList.size.plus(1),
                        settings
                    )?.percentage.takeIf {
                        (it ?: 0.0) > (currentPercentage ?: 0.0)
                    }
            }
        } else {
            null to null
        }
        val nonBoostedOdds = computeOddsProduct(
            combinableSelectionList,
            filteredMyCombis,
            filterByMinOdds
        )
        // boostedOdds receives nonBoostedOdds as its base, so it sees the unscaled product when
        // filterByMinOdds is set.
        return MultipleOdds(
            nonBoostedOdds = nonBoostedOdds,
            boostedOdds = computeBoostedOdds(
                combinableSelectionList,
                filteredMyCombis,
                nonBoostedOdds,
                betSlip.isFreebet,
                settings,
                settings.isMultiBoostedOddsEnabled,
                isEditBet
            ),
            boostPercentage = percentage.first,
            nextBoostPercentage = percentage.second
        )
    }
}
