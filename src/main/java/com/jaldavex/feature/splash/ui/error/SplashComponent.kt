/*
 * Shows the splash error screen. SplashErrorComponent reads the view model's state and passes it,
 * with the view model's action handler, to SplashErrorView. That view draws a logo header, a
 * looping animation, a centred title and description, and a retry button. The only path back to
 * the view model is the button, which sends OnRetryClicked. The state's isLoading flag decides
 * whether the button shows its loading look.
 */
package com.jaldavex.feature.splash.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import resources.stringResourceWithPreview
import theme.descriptionColor
import theme.titleColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.toolbar.LogoHeaderComponent
import app.ui.colors.Typography
import theme.ExtendedSpacing

/**
 * Collects the view model's states as Compose state, so each new state recomposes SplashErrorView.
 * The method reference sends every action straight to onSplashErrorAction.
 */
@Composable
fun SplashErrorComponent(viewModel: SplashErrorViewModel) {
    val viewState by viewModel.viewStatesAsState()
    SplashErrorView(
        viewState = viewState,
        onSplashErrorAction = viewModel::onSplashErrorAction,
    )
}

/**
 * Draws only from viewState and reports clicks through onSplashErrorAction, so it holds no state
 * of its own beyond the loaded animation.
 */
@Composable
fun SplashErrorView(
    viewState: SplashErrorViewState,
    onSplashErrorAction: (SplashErrorAction) -> Unit,
) {
    // The composition is remembered per spec, so a new animationResId loads a new animation. This
    // happens when the view model switches to another error type.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.animationResId))
    Column {
        LogoHeaderComponent()
        // Fills the space left under the header and centres every child on both axes.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The animation has a fixed 160dp height and loops for as long as the screen is shown.
            LottieAnimation(
                composition = lottieComposition,
                modifier = Modifier.height(160.dp).fillMaxWidth(),
                iterations = LottieConstants.IterateForever,
            )
            val title = stringResourceWithPreview(
                id = viewState.title,
                preview = "Affluence des grands jours",
            )
            // Only the title carries a test tag, so UI tests can find it and check which error is
            // shown.
            Text(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Small.dp)
                    .padding(horizontal = ExtendedSpacing.Xlarge.dp)
                    .withTestTag("SplashErrorTitle"),
                text = title,
                color = MaterialTheme.colors.titleColor,
                textAlign = TextAlign.Center,
                style = Typography.body16Regular(),
            )
            val description = stringResourceWithPreview(
                id = viewState.description,
                preview = "Vous êtes nombreux sur l'application en ce moment",
            )
            Text(
                modifier = Modifier
                    .padding(top = ExtendedSpacing.Xsmall.dp)
                    .padding(horizontal = ExtendedSpacing.Xlarge.dp),
                text = description,
                color = MaterialTheme.colors.descriptionColor,
                textAlign = TextAlign.Center,
                style = Typography.body14Medium(),
            )
            val buttonText = stringResourceWithPreview(
                viewState.buttonText,
                "Réessayer",
            )
            // Every click sends the same OnRetryClicked action, and the view model picks the retry
            // strategy from its current error type. The loading flag follows the isLoading value
            // that the view model sets while a retry runs.
            ButtonWithText(
                { onSplashErrorAction(SplashErrorAction.OnRetryClicked) },
                modifier = Modifier.padding(top = ExtendedSpacing.Small.dp),
                text = buttonText,
                specs = ButtonSpecs(
                    type = ButtonType.SECONDARY,
                ),
                loading = viewState.isLoading,
            )
        }
    }
}
