/*
 * Draws one VelvaRo card inside a lazy row. It reads the view state at index, sizes and clips the
 * card against the parent, and wires two callbacks. Odds taps go through VelvaRoSelectAction and
 * card taps go through VelvaRoClickAction, and both end in onAction.
 */
package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.jaldavex.feature.velvaro.ui.VelvaRoItemComponent
import com.jaldavex.feature.velvaro.ui.VelvaRoViewState
import offer.banner.ui.OfferBannerState.VelvaRoState
import theme.BaseSpacing as Spacing

class VelvaRoItemContent(
    private val items: List<VelvaRoViewState>,
    private val item: VelvaRoState,
    private val onAction: (PopularBetsAction) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = scope.renderItem(index)

    @Composable
    private fun LazyItemScope.renderItem(index: Int) {
        val viewState = items[index]
        // When fillParentWidth is false the card takes 90% of the parent, for example 324dp of a
        // 360dp parent. Otherwise it fills the parent's full width.
        val fillMaxWidth = if (item.fillParentWidth) 1f else .9f
        // clip is applied before clickable, so the click indication is cut to the rounded corners.
        val clipModifier = Modifier
            .fillParentMaxWidth(fillMaxWidth)
            .clip(RoundedCornerShape(Spacing.Large.dp))
        VelvaRoItemComponent(
            viewState = viewState,
            onVelvaRoOddsClicked = VelvaRoSelectAction(onAction),
            modifier = clipModifier
                .clickable(
                    onClick = VelvaRoClickAction(onAction, viewState)
                )
        )
    }
}
