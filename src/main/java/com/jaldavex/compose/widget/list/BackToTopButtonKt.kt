/*
 * Draws a round back-to-top icon that fades in or out as visible changes and calls onClick when
 * tapped; the caller owns both the visibility flag and the click action.
 */
package com.jaldavex.compose.widget.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import theme.ExtendedSpacing
import app.ui.colors.backgroundColor
import app.ui.colors.iconColor
import com.jaldavex.compose.R
import com.jaldavex.compose.extensions.clickableWithoutIndication
import config.ResourceIds

@Composable
fun BackToTopButton(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The fixed space_400 size is chained after the caller's modifier, and once the fade-out
    // finishes the icon leaves the composition entirely.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.size(
            dimensionResource(id = R.dimen.space_400)
        ),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Modifier order matters: the circle background covers the full width before the padding,
        // so the padded ring stays filled and clickable while only the painter shrinks; the
        // remembered interaction source keeps one instance across recompositions.
        Icon(
            painter = painterResource(id = ResourceIds.backToTop),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colors.backgroundColor,
                    shape = CircleShape
                )
                .clickableWithoutIndication(
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onClick
                )
                .padding(ExtendedSpacing.Xsmall.dp),
            tint = MaterialTheme.colors.iconColor
        )
    }
}
