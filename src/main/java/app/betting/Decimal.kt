/*
 * Wraps BigDecimal as an immutable numeric type: each operation returns a new instance, and
 * rounding happens only through withScale.
 */
package app.betting

import java.math.BigDecimal
import java.math.RoundingMode

class Decimal private constructor(private val value: BigDecimal) {

    /**
     * Goes through toString, so 0.1 stays exactly 0.1 instead of taking the double's binary
     * expansion.
     */
    constructor(d: Double) : this(BigDecimal(d.toString()))

    operator fun compareTo(decimal: Decimal) = value.compareTo(decimal.value)

    fun toBigDecimal() = value

    /**
     * Uses HALF_UP rounding, so 2.345 becomes 2.35 at the default scale of 2.
     */
    fun withScale(i: Int = 2) = Decimal(value.setScale(i, RoundingMode.HALF_UP))

    fun add(decimal: Decimal) = Decimal(
            value.add(decimal.value))

    fun subtract(decimal: Decimal) = Decimal(
            value.subtract(decimal.value))

    fun multiply(decimal: Decimal) = Decimal(
            value.multiply(decimal.value))

    operator fun times(decimal: Decimal) = multiply(decimal)

    operator fun plus(decimal: Decimal) = add(decimal)

    operator fun minus(decimal: Decimal) = subtract(decimal)

    /**
     * BigDecimal equality counts scale, so 1.0 and 1.00 are unequal here even though compareTo
     * returns 0.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Decimal) false else value == other.value
    }

    override fun hashCode() = value.hashCode()

    override fun toString() = value.toString()

    fun toDouble() = value.toDouble()
}
