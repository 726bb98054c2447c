/*
 * Renders the full-screen account activation reminder in Compose. The public composable reads the
 * view model's state and passes it, along with two callbacks, to a private stateless view. The CTA
 * callback calls fetchMissionOrElse and the close callback calls onDismiss. The view stacks these
 * parts in one column: a logo header with a close button, a centred image, three centred heading
 * lines, a flexible spacer, a subtitle and a full-width button. The button shows a loading
 * indicator whenever the state's isLoading flag is set.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.mission.MissionDrawableRes
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import com.jaldavex.toolbar.LogoHeaderComponent
import theme.ExtendedSpacing
import app.ui.colors.Typography
import theme.screenBackground
import theme.textPrimary

@Composable
fun AccountActivationReminderFullscreenComponent(viewModel: AccountActivationReminderFullscreenViewModel) {
    // Delegated with by, so every read of state below takes the current value of the returned
    // State and a new emission recomposes this function.
    val state by viewModel.viewStatesAsState()
    // The view gets only plain state and lambdas, so it can be rendered or tested without a view
    // model.
    AccountActivationReminderFullscreenView(
        state = state,
        onCtaClicked = { viewModel.fetchMissionOrElse() },
        onCloseClicked = { viewModel.onDismiss() },
    )
}

@Composable
private fun AccountActivationReminderFullscreenView(
    state: AccountActivationReminderFullscreenViewState,
    onCtaClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Background comes before the bar paddings, so the colour fills the whole screen, including
    // behind the status and navigation bars, while the content is inset from both bars.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.screenBackground)
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .withTestTag("AccountActivationReminderFullscreenView"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's close button is the only dismiss control on this screen and routes to
        // onDismiss.
        LogoHeaderComponent(
            onCloseButtonClick = onCloseClicked,
        )

        // The column aligns children to Start, so the image centres itself with its own align
        // modifier.
        Image(
            painter = painterResource(MissionDrawableRes.accountActivationReminder),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 52.dp)
                .size(152.dp)
                .align(Alignment.CenterHorizontally),
        )

        // The test tags on this and the following children let UI tests find each text and the
        // button individually.
        Text(
            text = state.title1,
            modifier = Modifier
                .padding(top = ExtendedSpacing.Xxxlarge.value)
                .fillMaxWidth()
                .withTestTag("AccountActivationReminderTitle1"),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.textPrimary,
            style = Typography.display46Semibold(),
        )

        // Same style as title1 and no top padding, so the day count reads as one block with the
        // first title.
        Text(
            text = state.days,
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("AccountActivationReminderDays"),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.textPrimary,
            style = Typography.display46Semibold(),
        )

        // fillMaxWidth comes before the horizontal padding, so the text is inset by Medium on both
        // sides of the full width rather than widened past it.
        Text(
            text = state.title2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Medium.value)
                .padding(top = ExtendedSpacing.Small.value)
                .withTestTag("AccountActivationReminderTitle2"),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.textPrimary,
            style = Typography.headline28Medium(),
        )

        // Weight 1f takes all height left over by the fixed children, pushing the subtitle and
        // button to the bottom. If the content is taller than the screen, the spacer gets no
        // height.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = state.subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ExtendedSpacing.Small.value)
                .withTestTag("AccountActivationReminderSubtitle"),
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.textPrimary,
            style = Typography.body16Medium(),
        )

        // The bottom padding uses Medium while the sides use Small, keeping the button clear of
        // the navigation bar inset applied above.
        ButtonWithText(
            onClick = onCtaClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = ExtendedSpacing.Small.value,
                    top = ExtendedSpacing.Xxxlarge.value,
                    end = ExtendedSpacing.Small.value,
                    bottom = ExtendedSpacing.Medium.value,
                )
                .withTestTag("AccountActivationReminderCta"),
            text = state.ctaActionTitle,
            specs = ButtonSpecs(ButtonType.PRIMARY_ALT, ButtonSize.LARGE),
            loading = state.isLoading,
        )
    }
}
