/*
 * Renders the title of the feature flip items as a list item, reading the text from viewState each
 * time renderItem runs.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jaldavex.admin.ui.data.AdminViewState

internal class AdminTitleItem(
    private val viewState: AdminViewState,
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        Title(
            text = viewState.featureFlipItems.title,
        )
    }
}
