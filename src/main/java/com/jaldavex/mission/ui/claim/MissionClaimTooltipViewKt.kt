/*
 * Renders the mission claim tooltip: an icon and title row, a subtitle, and a claim button whose
 * label comes from view state. MissionClaimTooltipComponent collects the view model's state and
 * passes it, together with handleAction, to a private stateless view, so that view only reads
 * state and emits actions. After each layout the button records its centre in root coordinates and
 * sends that point with the Claim action as a start position. While the state is loading, the
 * button is disabled and shows its loading indicator, which blocks a second claim.
 */
package com.jaldavex.mission.ui.claim

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import config.ResourceIds
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultHtmlTextStyles
import com.jaldavex.compose.extensions.freebetInlineContent
import com.jaldavex.compose.extensions.freespinInlineContent
import com.jaldavex.compose.extensions.virtualMoneyInlineContent
import com.jaldavex.compose.extensions.toPointF
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichButton
import com.jaldavex.mission.MissionStrings
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonSize
import resources.stringResourceWithPreview
import resources.stringResourceStateWithPreview
import theme.ExtendedSpacing
import theme.IconSize
import theme.body14Medium
import theme.headline28Semibold
import theme.textPrimary

@Composable
fun MissionClaimTooltipComponent(
    viewModel: MissionClaimViewModel,
    modifier: Modifier = Modifier,
) {
    // With the delegated read, each new view state recomposes this function and passes the fresh
    // state down.
    val state by viewModel.viewStatesAsState()

    MissionClaimTooltipView(
        state = state,
        modifier = modifier,
        onAction = viewModel::handleAction,
    )
}

@Composable
private fun MissionClaimTooltipView(
    state: MissionClaimViewState,
    modifier: Modifier = Modifier,
    onAction: (MissionClaimAction) -> Unit,
) {
    // The button centre is kept across recompositions. It stays Offset.Zero until the first layout
    // pass, so a click before then would report the root origin.
    var claimButtonOffset by remember { mutableStateOf(Offset.Zero) }

    Column(
        modifier = modifier
            .padding(ExtendedSpacing.Medium.dp)
            .fillMaxWidth()
            .withTestTag("MissionClaimContainer"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so a null content description keeps accessibility services
            // from announcing it.
            Image(
                painterResource(id = ResourceIds.claimImage),
                contentDescription = null,
                modifier = Modifier.size(IconSize.Medium.dp),
            )

            Text(
                text = stringResourceWithPreview(id = MissionStrings.claimTitle, preview = "Congratulations !"),
                modifier = Modifier
                    .padding(start = ExtendedSpacing.Xsmall.dp)
                    .withTestTag("MissionClaimTitle"),
                color = MaterialTheme.colors.textPrimary,
                style = headline28Semibold(),
            )
        }

        Text(
            text = stringResourceWithPreview(id = MissionStrings.claimSubtitle, preview = "Your bonus has been unlocked"),
            modifier = Modifier
                .padding(top = ExtendedSpacing.Xxsmall.dp)
                .withTestTag("MissionClaimSubtitle"),
            color = MaterialTheme.colors.textPrimary,
            style = body14Medium(),
        )

        // The click lambda reads claimButtonOffset when the click happens, so it sends the latest
        // centre measured in onGloballyPositioned, converted to PointF. The CTA text merges three
        // inline-content sets, so icon tags such as <icon_freebet> in the HTML string can be drawn
        // inline.
        RichButton(
            onClick = {
                onAction(
                    MissionClaimAction.Claim(claimButtonOffset.toPointF())
                )
            },
            text = AnnotatedStringState(
                stringResourceStateWithPreview(viewState = state.ctaText, preview = "Claim my 20€ of <icon_freebet> FREEBETS"),
                defaultHtmlTextStyles(),
                freespinInlineContent() + virtualMoneyInlineContent() + freebetInlineContent(),
            ),
            modifier = Modifier
                .padding(top = ExtendedSpacing.Xsmall.dp)
                .fillMaxWidth()
                .onGloballyPositioned { layoutCoordinates ->
                    // Remember the centre of the button for the coin animation
                    val globalPosition = layoutCoordinates.positionInRoot()
                    // Size values are integer pixels, and dividing by 2f gives a float, so an odd
                    // width such as 201 yields 100.5 instead of truncating to 100.
                    val width = layoutCoordinates.size.width
                    val height = layoutCoordinates.size.height
                    // Worked example: a root position of (16, 400) and a size of 200 by 48 give a
                    // centre of (116, 424).
                    claimButtonOffset = Offset(
                        x = globalPosition.x + width / 2f,
                        y = globalPosition.y + height / 2f
                    )
                }
                .withTestTag("MissionClaimButton"),
            specs = ButtonSpecs(size = ButtonSize.MEDIUM),
            enabled = !state.isLoading,
            loading = state.isLoading
        )
    }
}
