/*
 * Renders the full-screen account activation reminder in Compose from a view model's state. The
 * public entry point reads the view state and passes it, with two callbacks, to a private view.
 * That view draws a logo header with a close button, a timer animation, a title and subtitle, an
 * optional list of required documents, and a primary button. A click on the call-to-action button
 * goes to the view model's fetchMissionOrElse, and the close click goes to onDismiss. The button
 * shows its loading form while the state's isLoading is true.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.mission.R
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.tactics.extensions.testTag
import com.jaldavex.toolbar.LogoHeaderComponent
import strings.stringResource
import theme.Radius
import theme.Spacing
import theme.backgroundPrimary
import theme.backgroundSecondary
import theme.labelTextStyle
import theme.subtitleTextStyle
import theme.textPrimary
import theme.titleTextStyle
import app.inappmessage.VerificationType

@Composable
fun AccountActivationReminderV2FullscreenComponent(
    viewModel: AccountActivationReminderV2FullscreenViewModel,
) {
    // The state is read through a delegated property, so each new view state the view model
    // publishes recomposes the view below.
    val state by viewModel.viewStatesAsState()
    AccountActivationReminderV2FullscreenView(
        state = state,
        onCtaClicked = { viewModel.fetchMissionOrElse() },
        onCloseClicked = viewModel::onDismiss,
    )
}

/**
 * Holds no state of its own apart from the animation, so it draws only from the given state and
 * reports clicks through the two lambdas.
 */
@Composable
private fun AccountActivationReminderV2FullscreenView(
    state: AccountActivationReminderV2FullscreenViewState,
    onCtaClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Background and size are applied before systemBarsPadding, so the primary background fills
    // the area behind the system bars while the content is inset from them.
    val surfaceModifier = Modifier
        .background(MaterialTheme.colors.backgroundPrimary)
        .fillMaxSize()
        .systemBarsPadding()
    Column(
        modifier = surfaceModifier.testTag("AccountActivationReminderFullscreenV2View"),
    ) {
        // Both compositions are loaded up front from raw resources, so the finished animation can
        // already be loaded when the swap happens; each value is null until its composition has
        // loaded.
        val firstComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.account_activation_reminder_timer),
        )
        val secondComposition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.account_activation_reminder_timer_finished),
        )
        // animateLottieCompositionAsState plays once by default, so this progress runs from 0 to 1
        // a single time and then stays at 1. It only times the swap, while the LottieAnimation
        // below loops whichever composition it is shown.
        val timerAnimationProgression by animateLottieCompositionAsState(firstComposition)
        // Switches to the second animation once the first one has played through
        val isTimerFinished by remember { derivedStateOf { timerAnimationProgression >= 1f } }
        LogoHeaderComponent(onCloseButtonClick = onCloseClicked)
        // Until isTimerFinished is true, the timer composition loops here; after that, the
        // finished composition replaces it and loops forever.
        LottieAnimation(
            composition = if (isTimerFinished) secondComposition else firstComposition,
            modifier = Modifier
                .padding(top = 50.dp)
                .size(152.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("AccountActivationReminderFullscreenV2LottieAnimation"),
            iterations = LottieConstants.IterateForever,
        )
        Text(
            text = state.title,
            modifier = Modifier
                .padding(top = Spacing.Xxlarge.size)
                .fillMaxWidth()
                .testTag("AccountActivationReminderV2Title"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = titleTextStyle,
        )
        Text(
            text = state.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Small.size)
                .testTag("AccountActivationReminderV2Subtitle"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = subtitleTextStyle,
        )
        // This spacer and the one after the document section split the leftover height equally
        // (weight 1 each), which centres the section between the subtitle and the button. When the
        // section is hidden, the two spacers simply push the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        if (state.isDocumentSectionVisible) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 36.dp)
                    .border(
                        1.dp,
                        MaterialTheme.colors.backgroundSecondary,
                        RoundedCornerShape(Radius.Medium.size),
                    )
                    .padding(horizontal = Spacing.Small.size)
                    .padding(bottom = Spacing.Medium.size)
                    .testTag("AccountActivationReminderV2DocumentSection"),
            ) {
                // Each entry gets a row whose test tags carry its list index; for example, the
                // first entry's label is tagged AccountActivationReminderV2DocumentLabel_0. A
                // repeated VerificationType is drawn again under its own index.
                state.documents.forEachIndexed { index, doc ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.Medium.size)
                            .testTag("AccountActivationReminderV2DocumentItem_$index"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // These three when expressions have no else branch. A new VerificationType
                        // value will therefore not compile until it has an icon, a label resource
                        // and a default label here.
                        val drawableRes = when (doc) {
                            VerificationType.ADDRESS -> icons.R.drawable.document_address
                            VerificationType.IDENTITY -> icons.R.drawable.document_identity
                            VerificationType.BANKACCOUNT -> icons.R.drawable.document_bank_account
                        }
                        // The icon has no content description; the text label beside it names the
                        // document.
                        Image(
                            painter = painterResource(drawableRes),
                            contentDescription = null,
                            modifier = Modifier
                                .size(28.dp)
                                .background(MaterialTheme.colors.backgroundSecondary, CircleShape)
                                .padding(6.dp)
                                .testTag("AccountActivationReminderV2DocumentIcon_$index"),
                        )
                        val labelId = when (doc) {
                            VerificationType.ADDRESS -> R.string.account_activation_reminder_document_address
                            VerificationType.IDENTITY -> R.string.account_activation_reminder_document_identity
                            VerificationType.BANKACCOUNT -> R.string.account_activation_reminder_document_bank_account
                        }
                        // This text is passed to stringResource together with the resource id, so
                        // its cases must stay in step with the label resources above.
                        val labelDefault = when (doc) {
                            VerificationType.ADDRESS -> "Justificatif de domicile"
                            VerificationType.IDENTITY -> "Document d'identité"
                            VerificationType.BANKACCOUNT -> "Numéro de compte bancaire"
                        }
                        Text(
                            text = stringResource(labelId, labelDefault),
                            modifier = Modifier
                                .padding(start = Spacing.Small.size)
                                .testTag("AccountActivationReminderV2DocumentLabel_$index"),
                            color = MaterialTheme.colors.textPrimary,
                            style = labelTextStyle,
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The button sits at the bottom because the weighted spacers absorb the free height, and
        // its loading flag comes straight from state.isLoading.
        ButtonWithText(
            onClick = onCtaClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.Small.size,
                    top = Spacing.Xxxlarge.size,
                    end = Spacing.Small.size,
                    bottom = Spacing.Medium.size,
                )
                .testTag("AccountActivationReminderV2Cta"),
            text = state.ctaActionTitle,
            specs = ButtonSpecs(
                type = ButtonType.PRIMARY_ALT,
                size = ButtonSize.LARGE,
            ),
            loading = state.isLoading,
        )
    }
}
