/*
 * Holds one shared composable lambda that passes its text to TaxInfoLambda.
 */
package com.jaldavex.feature.tax.ui

import androidx.compose.runtime.Composable

object TaxInfoComposableSingletons {
    val lambda: @Composable (String) -> Unit = { text ->
        TaxInfoLambda(text)
    }
}
