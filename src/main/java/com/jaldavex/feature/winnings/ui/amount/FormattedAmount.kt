package com.jaldavex.feature.winnings.ui.amount

/**
 * A winnings amount ready to show: whole, or split in two parts drawn in different sizes.
 */
sealed interface FormattedAmount {
    data class Full(val value: String) : FormattedAmount

    data class Split(val first: String, val second: String) : FormattedAmount
}
