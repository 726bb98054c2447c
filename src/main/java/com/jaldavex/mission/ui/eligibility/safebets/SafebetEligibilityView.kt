/*
 * Draws a full-width eligibility banner from a SafebetEligibilityViewState, or nothing at all when
 * isVisible is false. The row's background comes from the state's composable backgroundColor
 * getter. An optional small white icon sits at the start, and a weighted spacer pushes the caption
 * text to the end of the row.
 */
package com.jaldavex.mission.ui.eligibility.safebets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import theme.ExtendedSpacing
import theme.IconSize
import app.ui.colors.Typography
import app.ui.colors.textColor
import com.jaldavex.compose.extensions.updateHyperlinkStyleIfNeeded
import state.ImageSource

@Composable
fun SafebetEligibility(state: SafebetEligibilityViewState) {
    if (state.isVisible) {
        Row(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .background(color = state.backgroundColor)
                .padding(
                    horizontal = ExtendedSpacing.Small.dp,
                    vertical = ExtendedSpacing.Xxsmall.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only drawable resource icons are rendered
            if (state.icon != ImageSource.Empty && state.icon !is ImageSource.Url && state.icon is ImageSource.Resource) {
                // The is Resource test is what decides, so a Url or any other non-resource source
                // draws no icon. The explicit cast below relies on that test, and the null content
                // description keeps the icon out of accessibility announcements.
                Icon(
                    painter = painterResource(id = (state.icon as ImageSource.Resource).resId),
                    contentDescription = null,
                    modifier = Modifier.size(IconSize.Small.dp),
                    tint = Color.White,
                )
            }
            Spacer(modifier = Modifier.weight(1F))

            // The helper returns both an annotated string and its inline content. Hyperlinks take
            // the caption style's color, while the Text call below sets the surrounding text to
            // the theme's textColor, overriding the style's color.
            val textContent = state.text.updateHyperlinkStyleIfNeeded(
                hyperlinkColor = Typography.caption12Regular().color,
            )

            Text(
                text = textContent.annotatedString,
                modifier = Modifier.padding(start = ExtendedSpacing.Small.dp),
                style = Typography.caption12Regular(),
                color = MaterialTheme.colors.textColor,
                inlineContent = textContent.inlineContent,
            )
        }
    }
}
