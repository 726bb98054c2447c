/*
 * Checks AmountParser.parseAmount on typed stake strings under a fixed default locale; the
 * previous default is restored after each test.
 */
package com.jaldavex.sdk.helpers

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale

/** Amounts typed into stake fields: symbol, grouping and extra separators dropped, two decimals kept. */
class AmountParserTest {
    private val saved = Locale.getDefault()

    @Before fun english() = Locale.setDefault(Locale.US)

    @After fun restore() = Locale.setDefault(saved)

    @Test
    fun parsesTypedAmounts() {
        // "€1,234.567" drops the symbol and the grouping comma and cuts to two decimals: 1234.56,
        // not the rounded 1234.57.
        assertEquals(1234.56, AmountParser.parseAmount("€1,234.567", "€"), 0.0)
        // Only the first dot acts as the separator: "1.2.3" gives 1.23.
        assertEquals(1.23, AmountParser.parseAmount("1.2.3", "€"), 0.0)
        assertEquals(12.0, AmountParser.parseAmount(" 12 €", "€"), 0.0)
        // Empty input gives 0.0 instead of throwing, and the next line shows non-numeric input
        // does the same.
        assertEquals(0.0, AmountParser.parseAmount("", "€"), 0.0)
        assertEquals(0.0, AmountParser.parseAmount("abc", "€"), 0.0)
    }

    @Test
    fun followsTheLocaleSeparators() {
        Locale.setDefault(Locale.FRANCE)
        // In the French locale a narrow no-break space groups digits and a comma is the decimal
        // separator: 1234.5.
        assertEquals(1234.5, AmountParser.parseAmount("1\u202f234,5 €", "€"), 0.0)
    }
}
