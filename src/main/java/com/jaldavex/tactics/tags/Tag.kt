/*
 * Draws a tag in Compose from a TagViewState: a row with a rounded background, an optional leading
 * icon and the text, with colors, sizes and text style all taken from viewState.specs.
 */
package com.jaldavex.tactics.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing

@Composable
fun Tag(
    modifier: Modifier = Modifier,
    viewState: TagViewState = TagViewState()
) {
    // Background is applied before padding, so the colored rounded shape covers the padded area
    // too; vertical padding comes from specs.height, while horizontal padding is fixed.
    Row(
        modifier = modifier
            .background(
                color = viewState.specs.backgroundColor,
                shape = RoundedCornerShape(Spacing.Small.dp)
            )
            .padding(
                horizontal = ExtendedSpacing.Xxsmall.dp,
                vertical = viewState.specs.height
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val decoration = viewState.specs.decoration
        // Only a ResourceIcon draws an icon, sized by specs.sizeDp and tinted with
        // specs.decorationTint; any other decoration shows the text alone. The icon has a null
        // content description, so accessibility services announce only the text.
        if (decoration is TagDecoration.ResourceIcon) {
            Icon(
                painter = painterResource(id = decoration.resId),
                contentDescription = null,
                modifier = Modifier.size(viewState.specs.sizeDp),
                tint = viewState.specs.decorationTint
            )
        }
        Text(
            text = viewState.text,
            style = viewState.specs.textStyle,
            color = viewState.specs.textColor
        )
    }
}
