package com.jaldavex.sdk.helpers

/**
 * A formatted amount either whole, or split at its decimal separator into the whole part and the
 * rest (separator, cents and currency symbol).
 */
sealed class AmountSplit {

    data class Whole(val value: String) : AmountSplit()

    data class Parts(val first: String, val second: String) : AmountSplit()
}
