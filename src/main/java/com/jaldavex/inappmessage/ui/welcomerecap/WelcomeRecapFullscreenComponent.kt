/*
 * Renders the welcome recap screen from the view model's state and sends the header close and CTA
 * taps back to that view model. Nothing is held locally, so every new view state recomposes the
 * column with fresh texts, the button label and the loading flag.
 */
package com.jaldavex.inappmessage.ui.welcomerecap

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.toolbar.LogoHeaderComponent
import designsystem.body16Regular
import designsystem.display46Semibold
import designsystem.textPrimary
import designsystem.title22Semibold
import theme.ExtendedSpacing
import theme.backgroundSecondary

/**
 * The welcome recap: title, freebet amount and the rights text, with the CTA at the bottom. The CTA
 * goes through the base CTA path (fetchMissionOrElse) and shows isLoading; the header close
 * dismisses.
 */
@Composable
fun WelcomeRecapFullscreenComponent(viewModel: WelcomeRecapFullscreenViewModel) {
    // Reading viewState through the delegate subscribes this composable to the view model's
    // states, so each state change re-runs the body below.
    val viewState by viewModel.viewStatesAsState()
    // The background is applied before the status and navigation bar padding, so it fills the
    // whole screen while the header and the bottom button stay clear of the system bars.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.backgroundSecondary)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LogoHeaderComponent(onCloseButtonClick = viewModel::onDismiss)
        // The three texts share one modifier, so they span the full width with the same side
        // padding, and centred alignment then works across that width.
        val textModifier = Modifier.fillMaxWidth().padding(horizontal = ExtendedSpacing.Medium.value)
        Text(viewState.title, textModifier, MaterialTheme.colors.textPrimary, style = title22Semibold, textAlign = TextAlign.Center)
        RichText(viewState.amount, textModifier, MaterialTheme.colors.textPrimary, style = display46Semibold, textAlign = TextAlign.Center)
        RichText(viewState.subtitle, textModifier, MaterialTheme.colors.textPrimary, style = body16Regular, textAlign = TextAlign.Center)
        // The weighted spacer takes all the height the header and texts leave over, which pins the
        // button to the bottom however long the texts are.
        Spacer(modifier = Modifier.weight(1f))
        ButtonWithText(
            onClick = { viewModel.fetchMissionOrElse() },
            modifier = Modifier.fillMaxWidth().padding(ExtendedSpacing.Small.value),
            text = viewState.ctaActionTitle,
            specs = ButtonSpecs(ButtonType.PRIMARY_ALT),
            loading = viewState.isLoading,
        )
    }
}
