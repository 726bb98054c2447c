/*
 * Renders the dev switches block: a title above a rounded card column that holds one full-width
 * switch row per entry in devItem. Toggling a switch sends a SwitchChanged action carrying the
 * switch type and its new checked value.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.admin.ui.AdminViewModel.Action
import com.jaldavex.admin.ui.data.AdminViewState
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import designsystem.cardBackground

class AdminViewSwitchesItem(
    private val viewState: AdminViewState,
    private val onAdminAction: (Action) -> Unit
) {

    @Composable
    fun renderItem(lazyItemScope: LazyItemScope) {
        Title(text = viewState.devItem.title)
        // The top padding comes before background, so it spaces the card away from the title
        // outside the card. The padding after background insets the rows inside the card.
        Column(
            modifier = Modifier
                .padding(top = ExtendedSpacing.Small.dp)
                .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Spacing.Large.dp))
                .padding(horizontal = ExtendedSpacing.Small.dp, vertical = ExtendedSpacing.Xsmall.dp)
        ) {
            for (switch in viewState.devItem.items) {
                SwitchItemComposable(
                    modifier = Modifier.fillMaxWidth(),
                    switchData = switch,
                    onSwitchAction = { switchType, isChecked ->
                        onAdminAction(Action.SwitchChanged(switchType, isChecked))
                    }
                )
            }
        }
    }
}
