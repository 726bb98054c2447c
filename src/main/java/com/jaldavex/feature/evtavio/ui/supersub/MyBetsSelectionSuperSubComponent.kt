package com.jaldavex.feature.evtavio.ui.supersub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.text.stringResource
import com.jaldavex.tactics.banners.Banner

/**
 * Draws the super-sub banner only when the state is visible and carries both a title and specs.
 */
@Composable
fun MyBetsSelectionSuperSubComponent(
    superSubMessageViewState: MyBetsSelectionSuperSubViewState,
    modifier: Modifier = Modifier,
) {
    val title = superSubMessageViewState.title ?: return
    val specs = superSubMessageViewState.bannerSpecs ?: return
    if (superSubMessageViewState.isVisible) {
        Banner(
            text = stringResource(title),
            specs = specs,
            modifier = modifier.fillMaxWidth(),
        )
    }
}
