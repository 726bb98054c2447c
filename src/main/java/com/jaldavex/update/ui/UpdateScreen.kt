/*
 * Renders a full-screen update prompt built entirely from one UpdateViewState, with each button
 * passing its click to a lambda supplied by the caller. An outer Box layers an optional top-end
 * button over a vertical Column. Inside that Column, a weighted inner Column centers the icon,
 * title, message and optional message button in the leftover height, while the secondary and
 * bottom buttons sit below it. The bottom button is always shown, so only its click handler is
 * required; the other three default to doing nothing.
 */
package com.jaldavex.update.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import theme.ExtendedSpacing
import theme.backgroundColor
import theme.body16Medium
import theme.messageColor
import theme.title22Default
import theme.titleColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonWithText
import icons.R as IconsR
import strings.R as StringsR

/**
 * It holds no state of its own, so only a new updateViewState changes what is shown, and its three
 * display flags decide which optional buttons appear.
 */
@Composable
fun UpdateScreen(
    updateViewState: UpdateViewState,
    onBottomButtonClick: () -> Unit,
    onTopButtonClick: () -> Unit = {},
    onMessageButtonClick: () -> Unit = {},
    onSecondaryButtonClick: () -> Unit = {},
) {
    // The Box lets the top button overlay the Column instead of pushing its content down, and its
    // padding also insets that button from the screen edge.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.backgroundColor)
            .padding(ExtendedSpacing.Medium.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = ExtendedSpacing.Medium.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // weight(1f) gives this column all the height the buttons below leave free, so Center
            // places the icon and text in the middle of that space, not of the whole screen.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Color.Unspecified keeps the drawable's own colors untinted, and the null
                // contentDescription marks the icon as decorative.
                Icon(
                    painter = painterResource(IconsR.drawable.ic_update),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = ExtendedSpacing.Xlarge.dp),
                    tint = Color.Unspecified,
                )
                Text(
                    text = updateViewState.title,
                    modifier = Modifier
                        .padding(bottom = ExtendedSpacing.Medium.dp)
                        .withTestTag("UpdateTitle"),
                    color = MaterialTheme.colors.titleColor,
                    textAlign = TextAlign.Center,
                    style = title22Default(),
                )
                Text(
                    text = updateViewState.message,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.messageColor,
                    textAlign = TextAlign.Center,
                    style = body16Medium(),
                )
                if (updateViewState.displayMessageButton) {
                    ButtonWithText(
                        onClick = onMessageButtonClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ExtendedSpacing.Medium.dp),
                        text = stringResource(StringsR.string.update_message_button),
                        specs = ButtonSpecs(type = ButtonType.GHOST),
                    )
                }
            }
            if (updateViewState.displaySecondaryButton) {
                ButtonWithText(
                    onClick = onSecondaryButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = ExtendedSpacing.Xxlarge.dp),
                    text = updateViewState.secondaryButtonText,
                    specs = ButtonSpecs(type = ButtonType.GHOST),
                )
            } else {
                // Stands in for the hidden secondary button, leaving a Medium gap instead of the
                // larger Xxlarge padding that button carries.
                Spacer(modifier = Modifier.padding(top = ExtendedSpacing.Medium.dp))
            }

            // Drawn unconditionally with default specs, unlike the GHOST-typed optional buttons.
            ButtonWithText(
                onClick = onBottomButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ExtendedSpacing.Medium.dp),
                text = updateViewState.bottomButtonText,
            )
        }

        // Declared after the Column, so it draws above it at the top-end corner.
        if (updateViewState.displayTopButton) {
            ButtonWithText(
                onClick = onTopButtonClick,
                modifier = Modifier.align(Alignment.TopEnd),
                text = stringResource(StringsR.string.update_top_button),
                specs = ButtonSpecs(type = ButtonType.GHOST),
            )
        }
    }
}
