package com.jaldavex.sdk.extension

import java.math.BigDecimal
import java.math.RoundingMode

private val ZERO = BigDecimal("0.00")

private val ZERO_DEFAULT = BigDecimal("0.00")

/**
 * Returning the BigDecimal zero default
 */
val zeroDefault: BigDecimal
    get() = ZERO_DEFAULT

/**
 * Returning the BigDecimal zero
 */
val zero: BigDecimal
    get() = ZERO

/**
 * Rounds half up, so 2.345 gives 2.35, and 1.5 becomes 1.50.
 */
fun BigDecimal.roundToScale(scale: Int = 2): BigDecimal = setScale(scale, RoundingMode.HALF_UP)
