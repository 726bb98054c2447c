/*
 * Renders the reset-preferences card: a description and a button drawn on a rounded card
 * background, both read from resetPrefsItem. Pressing the button sends OnResetPreferences to the
 * caller's handler, and no local state is kept.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import com.jaldavex.admin.ui.AdminViewModel.Action
import com.jaldavex.admin.ui.data.AdminViewState
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import designsystem.cardBackground

class AdminViewSearchItem(
    private val viewState: AdminViewState,
    private val onAdminAction: (Action) -> Unit
) {
    @Composable
    fun renderItem(lazyItemScope: LazyItemScope) {
        // Order matters here: background comes before padding, so the rounded card fills the full
        // width while the padding insets only the content inside it.
        val resetPrefModifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Spacing.Large.dp))
            .padding(horizontal = ExtendedSpacing.Small.dp, vertical = ExtendedSpacing.Xsmall.dp)
        ResetPrefComposable(
            modifier = resetPrefModifier,
            text = viewState.resetPrefsItem.description,
            buttonText = viewState.resetPrefsItem.buttonText,
            onResetAction = { onAdminAction(Action.OnResetPreferences) }
        )
    }
}
