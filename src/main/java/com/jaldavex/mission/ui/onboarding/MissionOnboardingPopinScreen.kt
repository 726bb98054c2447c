/*
 * Renders the mission onboarding popin as a full-size box that, on first composition, slides a
 * curved, translucent card up into view. The card shows an illustration, a title, a rich-text
 * description and two buttons. Every user choice leaves this code only as a
 * MissionOnboardingPopinAction passed to onAction. MissionOnboardingPopinScreenComponent connects
 * that callback to the view model's handleAction, so the view model decides what Continue or Skip
 * does. Visibility is remembered local state, so the entrance animation replays whenever the
 * screen re-enters composition.
 */
package com.jaldavex.mission.ui.onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.colors.Typography
import theme.ExtendedSpacing
import app.ui.colors.onSurfaceColor
import app.ui.colors.surfaceColor
import app.shape.TopCurveUpShape
import app.compose.text.stringResourceWithPreview
import app.resources.ids.ResourceIds
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.freespinInlineContent
import com.jaldavex.compose.extensions.virtualMoneyInlineContent
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.MissionStrings
import com.jaldavex.sdk.extension.replaceNbspEntity
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState

@Composable
fun MissionOnboardingPopinScreen(
    onAction: (MissionOnboardingPopinAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false so that AnimatedVisibility has a hidden-to-visible change to animate; starting
    // it true would show the card at once, with no entry slide.
    var isVisible by remember { mutableStateOf(false) }

    // Triggers the slide-in animation once the popin enters composition.
    LaunchedEffect(Unit) {
        isVisible = true
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The offset lambdas return the card's full measured height, so the card starts fully
        // below its resting place and leaves the same way. A stiffness of 400f equals Compose's
        // Spring.StiffnessMediumLow, and the IntOffset threshold lets the spring settle once it is
        // within one pixel of its target.
        AnimatedVisibility(
            visible = isVisible,
            enter = slideInVertically(
                initialOffsetY = { it },
                animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
            ),
            exit = slideOutVertically(
                targetOffsetY = { it },
                animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold),
            ),
        ) {
            MissionOnboardingPopinContent(onAction = onAction)
        }
    }
}

@Composable
fun MissionOnboardingPopinScreenComponent(
    viewModel: MissionOnboardingPopinViewModel,
) {
    // Passes a bound method reference, so every button click reaches handleAction on this same
    // view model instance.
    MissionOnboardingPopinScreen(
        onAction = viewModel::handleAction,
    )
}

@Composable
private fun MissionOnboardingPopinContent(
    onAction: (MissionOnboardingPopinAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here: clip comes before background so the 90 percent opaque fill
    // follows TopCurveUpShape. Both paddings come after the background, so they inset the content
    // inside the tinted area rather than adding space around it.
    Column(
        modifier = modifier
            .clip(shape = TopCurveUpShape())
            .background(
                color = MaterialTheme.colors.surfaceColor.copy(alpha = 0.9f)
            )
            .padding(
                top = ExtendedSpacing.Xlarge.value,
                bottom = 50.dp,
            )
            .padding(horizontal = ExtendedSpacing.Xlarge.value),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(ResourceIds.onboardingIllustration),
            contentDescription = null,
            modifier = Modifier.size(52.dp)
        )
        Text(
            modifier = Modifier.padding(top = ExtendedSpacing.Xxsmall.value),
            text = stringResourceWithPreview(MissionStrings.onboardingPopinTitle, "New!"),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.onSurfaceColor(),
            style = Typography.subtitle20Regular()
        )
        // Non-breaking space entities are replaced before the string reaches RichText. The
        // freespin, virtual money and freebet inline contents are combined so the description can
        // embed any of those images.
        RichText(
            text = AnnotatedStringState(
                text = stringResourceWithPreview(MissionStrings.onboardingPopinDescription, "5 things to know to meet challenges and win a maximum of Freebets")
                    .replaceNbspEntity(),
                uiStyles = defaultHtmlTextStyles(),
                embeddedImages = freespinInlineContent() +
                        virtualMoneyInlineContent() +
                        freebetInlineContent()
            ),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.onSurfaceColor(),
            style = Typography.body14Medium()
        )

        // The test tag lets UI tests find this button. A click only emits OnboardingContinue and
        // leaves the resulting navigation or dismissal to the action handler.
        ButtonFromViewState(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = ExtendedSpacing.Xxsmall.value)
                .withTestTag("onboarding_popin_btn_go"),
            onClick = { onAction(MissionOnboardingPopinAction.OnboardingContinue) },
            viewState = ButtonViewState(
                text = stringResourceWithPreview(MissionStrings.onboardingPopinGo, "Let's go"),
                specs = ButtonSpecs(
                    type = ButtonType.PRIMARY,
                ),
            )
        )
        // Emits OnboardingSkip and is styled with the GHOST_ALT button type, in contrast to the
        // PRIMARY button above it.
        ButtonFromViewState(
            modifier = modifier
                .fillMaxWidth()
                .withTestTag("onboarding_popin_btn_cancel"),
            onClick = { onAction(MissionOnboardingPopinAction.OnboardingSkip) },
            viewState = ButtonViewState(
                text = stringResourceWithPreview(MissionStrings.onboardingPopinLater, "Later"),
                specs = ButtonSpecs(
                    type = ButtonType.GHOST_ALT,
                ),
            )
        )
    }
}
