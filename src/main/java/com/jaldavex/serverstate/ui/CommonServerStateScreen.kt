/*
 * Renders the server-state error screen as a centered column: a looping Lottie animation, a title
 * and body text, an optional redirection button and a retry button. All shown content comes from
 * the ServerStateViewState passed in. Both buttons only forward clicks to the caller's lambdas.
 * The composable keeps no state of its own beyond the remembered animation.
 */
package com.jaldavex.serverstate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import colors.backgroundColor
import colors.body14Medium
import colors.body16Regular
import colors.bodyColor
import colors.titleColor
import text.stringResourceWithPreview
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.serverstate.ServerStateIds
import com.jaldavex.serverstate.ServerStateResources
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText

@Composable
fun CommonServerStateScreen(
    viewState: ServerStateViewState,
    onRedirectionClick: () -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied only to this column, so the size or weight chosen by the
    // parent sets the area in which Arrangement.Center centers the content vertically.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.backgroundColor),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // rememberLottieComposition loads the raw resource asynchronously and yields null until it
        // is parsed. LottieAnimation draws nothing for a null composition, so the 160 dp slot
        // stays blank at first and then loops forever once loaded.
        val icon: LottieComposition? by rememberLottieComposition(LottieCompositionSpec.RawRes(ServerStateIds.errorRes))

        LottieAnimation(
            composition = icon,
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth(),
            iterations = LottieConstants.IterateForever
        )

        Text(
            modifier = Modifier
                .padding(top = ExtendedSpacing.Small.size)
                .padding(horizontal = ExtendedSpacing.Xlarge.size),
            text = viewState.title,
            style = body16Regular,
            color = MaterialTheme.colors.titleColor,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .padding(top = ExtendedSpacing.Xsmall.size)
                .padding(horizontal = ExtendedSpacing.Xlarge.size),
            text = viewState.text,
            style = body14Medium(),
            color = MaterialTheme.colors.bodyColor,
            textAlign = TextAlign.Center
        )

        // The ghost-styled redirection button is composed only when urlVisible is true. Otherwise
        // it takes no space and the retry button moves up under the body text.
        if (viewState.urlVisible) {
            ButtonWithText(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Small.size),
                onClick = onRedirectionClick,
                text = viewState.urlTitle,
                specs = ButtonSpecs(type = ButtonType.GHOST)
            )
        }

        // The retry label comes from a string resource, with a literal used only in previews. The
        // test tag lets UI tests find this button, and loading shows viewState.isLoading on the
        // button itself.
        ButtonWithText(
            modifier = Modifier
                .padding(top = ExtendedSpacing.Small.size)
                .withTestTag("ServerStateRetryButton"),
            onClick = onRetryClick,
            text = stringResourceWithPreview(id = ServerStateResources.subtitleRes, preview = "Réessayer"),
            specs = ButtonSpecs(type = ButtonType.SECONDARY),
            loading = viewState.isLoading
        )
    }
}
