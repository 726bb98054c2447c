/*
 * Draws a banner for the view state's banner type inside a lazy list item and sends the banner's
 * user actions to the supplied callback.
 */
package com.jaldavex.mission.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ExtendedSpacing

class MissionItemContentLambda(
    private val viewState: MissionViewState,
    private val onAction: (MissionUiEvent) -> Unit
) {
    @Composable
    fun LazyItemScope.renderViewStateItem() {
        // The top padding leaves a small gap above the banner, and the banner receives onAction as
        // it is, not wrapped.
        MissionBanner(
            bannerType = viewState.bannerType,
            onAction = onAction,
            // only the second value is given; 13 leaves the other three at their defaults
            modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp)
        )
    }
}
