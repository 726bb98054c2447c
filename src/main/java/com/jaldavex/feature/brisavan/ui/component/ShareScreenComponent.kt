/*
 * Builds the bet share screen from ShareViewModel's state and sends every user action back to
 * ShareViewModel.onViewAction. The layout stacks a logo header, a scrolling middle with the
 * optional result header and one card per bet, and a footer with the winnings text and share
 * button. Sharing an image is a round trip: when isVisible turns false, the screen waits one
 * frame, captures the view as a bitmap and sends it back as ShareImage.
 */
package com.jaldavex.feature.brisavan.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import app.ui.colors.Typography
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.captureBitmap
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.evtavio.ui.view.MyBetsSingleView
import com.jaldavex.evtavio.ui.view.MyBetsMultipleView
import com.jaldavex.feature.brisavan.ui.ShareScreenAction
import com.jaldavex.feature.brisavan.ui.ShareScreenViewState
import com.jaldavex.feature.brisavan.ui.ShareViewModel
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.toolbar.LogoHeaderComponent
import io.MyBetsItemViewState
import theme.ExtendedSpacing

/**
 * The share screen: logo header, result header (title, winnings label, image), the bets, and the
 * footer with the stake text and the share button.
 */
@Composable
fun ShareScreenComponent(shareViewModel: ShareViewModel, modifier: Modifier = Modifier) {
    // Collects the view model's states as Compose state, so each new state recomposes ShareScreen.
    val viewState by shareViewModel.viewStatesAsState()
    ShareScreen(viewState = viewState, onAction = shareViewModel::onViewAction, modifier = modifier)
}

@Composable
private fun ShareScreen(
    viewState: ShareScreenViewState,
    onAction: (ShareScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // The view model hides header and footer before a capture; once that frame is drawn the
    // screen is captured and handed back for sharing.
    LaunchedEffect(viewState.isVisible) {
        // Keyed on isVisible, the effect restarts only when the flag changes. A capture therefore
        // happens once per switch to false and not on every recomposition; switching back to true
        // does nothing.
        if (!viewState.isVisible) {
            // An empty frame callback: returning from it means the recomposition with the hidden
            // parts has gone through a frame.
            withFrameNanos { }
            // Density and configuration are read during composition and passed along with the view
            // to size the capture.
            onAction(ShareScreenAction.ShareImage(view.captureBitmap(density, configuration)))
        }
    }

    Column(modifier = modifier) {
        LogoHeaderComponent(onCloseButtonClick = { onAction(ShareScreenAction.ContinueClicked) })
        // weight(1f) gives the scrolling middle all the height left by header and footer, so the
        // footer stays pinned at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ExtendedSpacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // hideHeader drops only the result header; the bet cards below are always listed.
            if (!viewState.hideHeader) {
                Text(text = viewState.title, style = Typography.title22Semibold())
                RichText(text = viewState.firstBoomRichText, style = Typography.display46Semibold())
                RichText(text = viewState.secondBoomRichText, style = Typography.display46Semibold())
                // No image is drawn when wonImageUrl is null.
                viewState.wonImageUrl?.let { url ->
                    AsyncImage(model = url, contentDescription = null, modifier = Modifier.fillMaxWidth())
                }
            }
            viewState.items.forEach { item ->
                val itemModifier = Modifier.padding(vertical = ExtendedSpacing.Small.value)
                // The expand toggle of a multiple bet is reported as ContinueAction; single bets
                // have no toggle.
                when (item) {
                    is MyBetsItemViewState.Multiple -> MyBetsMultipleView(
                        state = item,
                        modifier = itemModifier,
                        onExpandClick = { onAction(ShareScreenAction.ContinueAction) },
                    )
                    is MyBetsItemViewState.Single -> MyBetsSingleView(state = item, modifier = itemModifier)
                }
            }
        }
        if (!viewState.hideFooter) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ExtendedSpacing.Medium.value),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (viewState.winnings.visible) {
                    // A visible winnings entry with null text shows an empty line.
                    Text(text = viewState.winnings.text?.toString().orEmpty(), style = Typography.title16Semibold())
                }
                if (viewState.shareButtonVisible) {
                    Button(
                        onClick = { onAction(ShareScreenAction.Content) },
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.share_my_bet_share_button),
                    )
                }
            }
        }
    }
}
