/*
 * Draws a text label in a row, with an optional decoration icon before or after it, all taken from
 * a LinkLabelSpecs value. The type supplies a content color that is provided as LocalContentColor,
 * so the icons and text inherit it without explicit tints. The size supplies both the text style
 * and the icon dimension.
 */
package com.jaldavex.tactics.linklabels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import resources.Drawables
import theme.ExtendedSpacing

@Composable
fun LinkLabel(
    text: String,
    modifier: Modifier = Modifier,
    specs: LinkLabelSpecs = LinkLabelSpecs()
) {
    // The type's color is read with the current composer and converted through ULong into a Color
    // that every child below picks up.
    CompositionLocalProvider(
        LocalContentColor provides Color(specs.type.getContentColor(currentComposer, 0).toULong())
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.value),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only START or END adds an icon. Any other decoration, such as the NONE default,
            // leaves the text alone.
            if (specs.decoration == LinkLabelIconPosition.START) {
                Icon(
                    painter = painterResource(Drawables.linkStartIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Dp(specs.size.decorationSize))
                )
            }

            Text(
                text = text,
                style = specs.size.textStyle
            )

            if (specs.decoration == LinkLabelIconPosition.END) {
                Icon(
                    painter = painterResource(Drawables.linkEndIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Dp(specs.size.decorationSize))
                )
            }
        }
    }
}
