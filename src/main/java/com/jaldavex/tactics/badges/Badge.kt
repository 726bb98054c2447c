/*
 * Draws a pill-shaped label: a Row with a rounded background colored by the version, an optional
 * leading icon and centered text. The size value sets the height, padding, icon and text style,
 * while the version sets both colors.
 */
package com.jaldavex.tactics.badges

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import theme.ExtendedSpacing
import theme.IconSize
import theme.BaseSpacing as Spacing

@Composable
fun Badge(
    text: String,
    type: BadgeSize,
    version: BadgeVersion = BadgeVersion.DEF,
    modifier: Modifier = Modifier
) {
    // The background comes before the height and padding in the chain, so the fill covers the
    // padded area. The caller's modifier comes first, so it wraps all of it.
    Row(
        modifier =
        modifier
            .background(
                Color(version.getBackgroundColor(currentComposer, 0).toULong()),
                shape = RoundedCornerShape(Spacing.Large.dp),
            )
            .height(Dp(type.iconSize))
            .padding(type.iconPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when the size supplies a resource id. It is decorative, so it has
        // no content description.
        type.iconResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier =
                Modifier
                    .padding(end = ExtendedSpacing.Xxsmall.dp)
                    .size(IconSize.Small.dp)
            )
        }
        // The minimum width taken from innerPadding gives short labels a floor width, and the text
        // is centered inside that width.
        Text(
            text = text,
            modifier = Modifier.widthIn(min = Dp(type.innerPadding)),
            color = Color(version.getTextColor(currentComposer, 0).toULong()),
            textAlign = TextAlign.Center,
            style = type.textStyle,
        )

    }
}
