/*
 * Holds object-level composable lambdas: a reassignable preview that renders StoreRatingModal with
 * a no-op callback, and a content slot read through its getter.
 */
package com.jaldavex.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public object StoreRatingComponentSingletons {
    @JvmField
    public var `previewLambda`: @Composable () -> Unit = {
        StoreRatingModal({})
    }

    private var `contentLambda`: @Composable (Modifier) -> Unit = {}

    public fun getContentLambda(): @Composable (Modifier) -> Unit = contentLambda
}
