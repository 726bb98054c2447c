/*
 * Draws a full-width toolbar that has an optional back button on the left and the user's balances
 * on the right. Everything shown comes from the supplied view state, and the composable keeps no
 * state of its own. A back tap only calls the given callback, so the caller decides what happens
 * next. The right side shows a decorative balance icon, then the freebet balance as plain text,
 * then the main balance inside a rounded filled pill.
 */
package com.jaldavex.offer.match.ui.streaming

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing
import designsystem.backgroundColor
import designsystem.body14Regular
import designsystem.textColor
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import icons.Drawables
import app.stakes.StreamAndBetToolbarViewState

/**
 * Both balances are displayed exactly as the strings in the view state, so any formatting must
 * happen before they arrive here.
 */
@Composable
fun StreamAndBetToolbar(
    viewState: StreamAndBetToolbarViewState,
    goBackToMarketsCallback: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A Box lets the back button and the balance row be aligned separately to the start and end
    // edges. When the button is hidden, the balances still stay pinned to the right.
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // When backArrowVisible is false, nothing is drawn at the start and nothing leaves space
        // for the button.
        if (viewState.backArrowVisible) {
            Button(
                model = ButtonModel(
                    ButtonConfig(
                        icon = Drawables.backIcon,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = ButtonSize2.MEDIUM
                    )
                ),
                onClick = goBackToMarketsCallback,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(vertical = ExtendedSpacing.Xxxsmall.value)
            )
        }

        // The Box places this row against the end edge, so its width comes from its content and
        // not from the toolbar.
        Row(modifier = Modifier.align(Alignment.CenterEnd), horizontalArrangement = Arrangement.End) {
            // A null contentDescription makes the icon decorative, so accessibility services skip
            // it and read only the two balance texts.
            Image(
                painter = painterResource(Drawables.balanceIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        horizontal = ExtendedSpacing.Xxsmall.value,
                        vertical = ExtendedSpacing.Xxxsmall.value
                    )
                    .size(IconSize.Medium.value)
            )
            // The freebet amount has no background and gets a larger end padding, which separates
            // it from the pill that follows.
            Text(
                text = viewState.freebetBalance,
                modifier = Modifier.padding(
                    top = ExtendedSpacing.Xxxsmall.value,
                    end = ExtendedSpacing.Xsmall.value,
                    bottom = ExtendedSpacing.Xxxsmall.value
                ),
                color = MaterialTheme.colors.textColor,
                style = body14Regular(),
                )
            // Background comes before padding in the chain, so the rounded fill also covers the
            // padded area. If the order were swapped, the pill would hug the text tightly.
            Text(
                text = viewState.balance,
                modifier = Modifier
                    .background(color = MaterialTheme.colors.backgroundColor,
                        shape = RoundedCornerShape(Spacing.Large.value))
                    .padding(
                        horizontal = ExtendedSpacing.Xsmall.value,
                        vertical = ExtendedSpacing.Xxxsmall.value
                    ),
                color = MaterialTheme.colors.textColor,
                style = body14Regular(),
            )
        }

    }
}
