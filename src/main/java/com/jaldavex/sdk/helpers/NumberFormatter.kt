/*
 * Formats longs for the default locale read once at construction; later changes to the default are
 * ignored.
 */
package com.jaldavex.sdk.helpers

import java.text.NumberFormat
import java.util.Locale

class NumberFormatter {
    private val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.getDefault())

    fun format(number: Long): String = numberFormat.format(number)
}
