/*
 * Draws a string as a small betting tag with no arrow. It is a callable object, so its invoke
 * operator lets callers use it like a function.
 */
package com.jaldavex.feature.tax.ui

import androidx.compose.runtime.Composable
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BettingTagSpec
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.OddsSize

internal object TaxInfoLambda {
    /**
     * The text goes into the tag's odds field, while size and arrow are fixed here.
     */
    @Composable
    operator fun invoke(text: String) {
        BettingTag(
            BettingTagViewState(
                odds = text,
                specs = BettingTagSpec(
                    size = OddsSize.SMALL,
                    showArrow = false
                ),
            )
        )
    }
}
