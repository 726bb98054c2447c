/*
 * Holds the text values and display flags that one tax information view shows. It has no logic of
 * its own, so every amount and label is worked out before the state is built.
 */
package com.jaldavex.feature.tax.ui

import visibility.Visibility

/**
 * Optional texts default to null, the two visibility flags default to false and odds defaults to
 * Visibility.Gone, so a caller passes only the values that apply.
 */
data class TaxInfoViewState(
    val title: String,
    val stake: String,
    val stakeNet: String,
    val winningsBeforeTax: String,
    val winningsLabelBeforeBoostAndTax: String,
    val winningsAfterTax: String,
    val winningsLabelAfterTax: String,
    val odds: Visibility<String> = Visibility.Gone,
    val winningTax: String? = null,
    val shouldDisplayOdds: Boolean,
    val shouldDisplayTaxOnStakeRow: Boolean,
    val multiplusBonus: String? = null,
    val multiplusBonusPercentage: String? = null,
    val isFreebetBonusIconVisible: Boolean = false,
    val useFreebet: Boolean,
    val freebetTax: String? = null,
    val freebetText: String = "",
    val displayTaxSubtitle: Boolean = false,
    val taxOnStakeExplanationText: String?,
    val taxOnStakeNetSubtitleText: String,
    val taxOnWinningsSubtitleText: String,
    val taxOnWinningsExplanationText: String?,
    val noTaxBonus: String? = null,
)
