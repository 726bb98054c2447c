/*
 * Renders the ab block: a title, then one AbChoiceComposable per entry in abItems, wrapped in a
 * Section. Unlike the theme choices, each row receives the admin handler itself, so
 * AbChoiceComposable decides which actions it sends, and each row shows a Reset label.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.admin.ui.AdminViewModel.Action
import com.jaldavex.admin.ui.data.AdminViewState

class AdminViewSectionItem(private val viewState: AdminViewState, private val onAdminAction: (Action) -> Unit) {
    @Composable
    fun renderItem(lazyItemScope: LazyItemScope) {
        Title(text = viewState.abItems.title)
        Section {
            for (ab in viewState.abItems.items) {
                AbChoiceComposable(
                    modifier = Modifier.fillMaxWidth(),
                    multipleChoiceData = ab,
                    resetText = "Reset",
                    showSeparator = ab.hasSeparator,
                    onAdminAction = onAdminAction
                )
            }
        }
    }
}
