/*
 * Null-safe sign and zero helpers for Double, plus rounding to a BigDecimal scale and tolerance
 * checks on fractions and equality.
 */
@file:JvmName("DoubleExtensions")

package com.jaldavex.sdk.extension

import java.math.BigDecimal
import java.util.Locale
import kotlin.math.abs

fun Double?.orZero(): Double {
    return this ?: 0.0
}

fun Double.isGreaterThan(other: Double): Boolean = this > other

fun Double?.isPositive(): Boolean {
    return this != null && 0.0 < this
}

fun Double?.isNegative(): Boolean {
    return this != null && 0.0 > this
}

fun Double.toBigDecimalWithScale(
    scale: Int = 2,
): BigDecimal {
    // Locale.US forces a dot decimal separator, which the BigDecimal string constructor requires.
    val formatted = String.format(Locale.US, "%.${scale}f", this)
    return BigDecimal(formatted)
}

fun Double.isFractionBelow(
    limit: Double = 0.01,
) = abs(this % 1) < limit

fun Double.isApproximatelyEqual(other: Double, epsilon: Double = 0.001): Boolean =
    DoubleExtensionsKt.isApproximatelyEqual(this, other, epsilon)
