/*
 * Renders the admin search field as a full-width list item and turns its edits into admin actions.
 * The shown text comes from viewState.featureFlipSearchText, so the field shows whatever the view
 * state holds rather than keeping its own copy. Typing and clearing both go through onAdminAction
 * as a SearchAction.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.admin.ui.data.AdminViewState

internal class AdminSearchItem(
    private val viewState: AdminViewState,
    private val onAdminAction: (AdminViewModel.Action) -> Unit,
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // Each edit sends the whole new text, and the end decoration sends an empty string, so
        // clearing reuses the same action type as typing.
        SearchItem(
            modifier = Modifier.fillMaxWidth(),
            featureFlipSearchText = viewState.featureFlipSearchText,
            onValueChange = { newSearch ->
                onAdminAction(
                    SearchAction(
                        newSearch,
                    ),
                )
            },
            endDecorationCallback = {
                onAdminAction(
                    SearchAction(""),
                )
            },
        )
    }
}
