/*
 * Renders a contestant logo from a LogoViewState. An available logo is loaded from its URL with
 * Coil at a size taken from a dimension resource in the state, with a placeholder drawable shown
 * until the image loads. Any other state draws nothing.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import resources.R
import scoreboard.viewstate.LogoViewState

@Composable
internal fun ScoreboardLogoContestantComponent(
    viewState: LogoViewState,
    modifier: Modifier = Modifier
) {
    if (viewState is LogoViewState.LogoAvailable) {
        // Crossfade is off, so the loaded image replaces the placeholder without animation. A null
        // contentDescription marks the logo as decorative for accessibility.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(viewState.url)
                .crossfade(false)
                .build(),
            contentDescription = null,
            modifier = modifier.size(dimensionResource(viewState.size)),
            placeholder = painterResource(R.drawable.logo_placeholder)
        )
    } else if (viewState == LogoViewState.LogoNone) {
        // Nothing to display
    }
}
