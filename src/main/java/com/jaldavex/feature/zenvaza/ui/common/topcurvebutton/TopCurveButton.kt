/*
 * Renders a full-width, fixed-height amber button whose content is driven entirely by a
 * TopCurveButtonViewState. The state decides whether the button accepts clicks, whether a white
 * spinner replaces its labels, and whether a smaller second label appears under the main one. Both
 * labels are resolved from string resources and uppercased before display, while the caller owns
 * the state and the click callback.
 */
package com.jaldavex.feature.zenvaza.ui.common.topcurvebutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shape.TopCurveDownShape
import app.compose.text.stringResourceStateWithPreview
import theme.amber
import theme.defaultTextStyle
import theme.white

@Composable
internal fun TopCurveButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewState: TopCurveButtonViewState = TopCurveButtonViewState(),
) {
    // Height is fixed at 92dp whatever the text, so a long subtext is held to two lines rather
    // than growing the button.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(92.dp),
        enabled = viewState.isEnabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.amber,
            disabledBackgroundColor = MaterialTheme.colors.amber,
        ),
        shape = TopCurveDownShape(),
    ) {
        // The spinner only swaps out the labels, and clicks are still delivered while loading
        // unless isEnabled is also false.
        if (viewState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colors.white,
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Kotlin's uppercase() does not depend on the device locale, so the label converts
                // the same way on every device.
                Text(
                    text = stringResourceStateWithPreview(viewState.text, "Participate").uppercase(),
                    color = MaterialTheme.colors.white,
                    style = defaultTextStyle.copy(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Normal,
                    ),
                    textAlign = TextAlign.Center,
                )
                // When hidden, subText is never resolved, so its value has no effect.
                if (viewState.isSubTextVisible) {
                    Text(
                        text = stringResourceStateWithPreview(viewState.subText, "To have fun").uppercase(),
                        color = MaterialTheme.colors.white,
                        style = defaultTextStyle.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Normal,
                        ),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}
