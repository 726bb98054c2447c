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
            for (ab in viewState.abItems.choices) {
                // All choices share abItems.name as their id. The action callback is passed
                // through unchanged, so each AbChoice builds its own actions.
                AbChoice(
                    modifier = Modifier.fillMaxWidth(),
                    data = ab,
                    id = viewState.abItems.name,
                    divide = ab.hasSeparator,
                    onAdminAction = onAdminAction
                )
            }
        }
    }
}
