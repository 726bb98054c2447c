/*
 * Draws a drawable resource as a fixed-size, tinted icon centered in a box that calls onClick when
 * tapped. By default the tint is the ambient content color with the ambient content alpha applied.
 */
package com.jaldavex.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Clickable icon
 */
@Composable
fun IconClickable(
    modifier: Modifier,
    @DrawableRes drawableRes: Int,
    iconSize: Dp,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    onClick: () -> Unit = {}
) {
    // The click handler is on the outer box, so the tappable area follows the caller's modifier
    // and can be larger than iconSize.
    Box(
        modifier = modifier.clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription, accessibility services get no label for the icon.
        Icon(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = tint
        )
    }
}
