/*
 * Builds the leaderboard's empty state as one stateless, horizontally centered column: a circular
 * icon, a title, a description and a secondary medium button. The component keeps no state and
 * does not handle the click itself; it passes the button click to the caller through
 * `onButtonClick`. Each string comes from a resource id paired with an inline English text, and
 * each element carries a test tag for UI tests.
 */
package com.jaldavex.feature.leaderboard.ui.empty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.text.stringResourceWithPreview
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.iconBackground
import app.ui.colors.textPrimary
import app.ui.colors.textSecondary
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.feature.leaderboard.ui.R
import com.jaldavex.tactics.buttons.ButtonFromViewState
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import config.ResourceIds

/**
 * The caller decides what a button click does, for example opening the rules.
 */
@Composable
public fun LeaderboardEmpty(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then full width and the extra large padding, so a
    // caller cannot remove that inner padding.
    Column(
        modifier = modifier.fillMaxWidth().padding(ExtendedSpacing.Xlarge.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the icon as decorative for accessibility. Order matters
        // here: `background` comes before `padding`, so the circle fills the whole 72dp box while
        // the icon is drawn inset by the small spacing inside it.
        Image(
            painter = painterResource(ResourceIds.icLeaderboardEmpty),
            contentDescription = null,
            modifier =
                Modifier
                    .size(72.dp)
                    .background(
                        color = MaterialTheme.colors.iconBackground,
                        shape = CircleShape,
                    ).padding(ExtendedSpacing.Small.dp)
                    .withTestTag("LeaderboardEmptyIcon"),
        )
        // Title text with small top spacing, centered so that wrapped lines stay aligned with the
        // icon.
        Text(
            text = stringResourceWithPreview(R.string.leaderboard_empty_title, "There is no ranking yet"),
            modifier =
                Modifier
                    .padding(top = ExtendedSpacing.Small.dp)
                    .withTestTag("LeaderboardEmptyTitle"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = Typography.body16Regular(),
        )
        // This element's tag is "LeaderboardDescription", without the "Empty" part the other tags
        // have, and UI tests must match it exactly.
        Text(
            text = stringResourceWithPreview(R.string.leaderboard_empty_description, "Take some time to discover rules"),
            modifier =
                Modifier
                    .padding(top = ExtendedSpacing.Xsmall.dp)
                    .withTestTag("LeaderboardDescription"),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.body14Medium(),
        )
        // The button only forwards clicks. Its text and its secondary, medium look are built into
        // a `ButtonViewState` on each composition.
        ButtonFromViewState(
            onClick = onButtonClick,
            modifier =
                Modifier
                    .padding(top = ExtendedSpacing.Small.dp)
                    .withTestTag("LeaderboardEmptyButton"),
            viewState =
                ButtonViewState(
                    text = stringResourceWithPreview(R.string.leaderboard_empty_button, "See rules"),
                    specs =
                        ButtonSpecs(
                            type = ButtonType.SECONDARY,
                            size = ButtonSize.MEDIUM,
                        ),
                ),
        )
    }
}
