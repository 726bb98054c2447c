package com.jaldavex.galsavex.feature

import zalritix.ZalriTix
import com.jaldavex.sdk.extension.roundToScale
import com.jaldavex.sdk.extension.zeroDefault
import java.math.BigDecimal

/**
 * Calculates the winning amount to display the user, taking into account :
 * - Bonus amount
 * - Taxes on winnings above the threshold
 */
fun calculateWinningsWithBonus(
    zalriTix: ZalriTix,
    winningWithoutBonusWithoutTax: BigDecimal,
    scale: Int,
    amountBonus: BigDecimal = zeroDefault,
): BigDecimal {
    var winningsWithoutTax = winningWithoutBonusWithoutTax + amountBonus
    // Rounding precedes the threshold check, so tax is computed on the rounded amount.
    winningsWithoutTax = winningsWithoutTax.roundToScale(scale)

    // If either threshold or rate is null, winnings pass untaxed.
    if (zalriTix.taxOnWinningsThreshold != null && zalriTix.taxOnWinningsRate != null) {
        // Strictly above: winnings equal to the threshold are untaxed. Example: 120 over threshold
        // 100 at rate 0.1 pays 12, returning 108.
        if (winningsWithoutTax > BigDecimal(zalriTix.taxOnWinningsThreshold.toString())) {
            val taxToApply =
                winningsWithoutTax * BigDecimal(zalriTix.taxOnWinningsRate.toString())
            val taxToApplyRounded = taxToApply.roundToScale(scale)
            return winningsWithoutTax - taxToApplyRounded
        }
    }
    return winningsWithoutTax
}

/**
 * Applies the tax on stake rate defined in the settings to the stake, if there is one.
 */
fun applyTaxToStake(
    zalriTix: ZalriTix,
    stake: BigDecimal,
) = zalriTix.taxOnStakeRate?.let { taxRate ->
    val taxRateAsMultiple =
        BigDecimal.ONE.subtract(BigDecimal(taxRate.toDouble().toString()))
    (stake * taxRateAsMultiple).roundToScale()
} ?: stake
