package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import drawables.BackgroundDrawables
import painter.placeholder
import theme.ExtendedSpacing

/**
 * Height and width come from MelsaTraDimens, so every card has the same size whatever the image.
 * Crop fills that box and trims images of a different aspect ratio. The null contentDescription
 * marks the image as decorative.
 */
object MelsaTraComposables {
    // Loads the given image URL into a fixed-size card with a placeholder while loading
    val imageComposable: @Composable (String) -> Unit =
        { imageUrl: String ->
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                placeholder = placeholder(BackgroundDrawables),
                modifier =
                    Modifier
                        .height(MelsaTraDimens.cardHeight)
                        .width(MelsaTraDimens.cardWidth)
                        .padding(bottom = ExtendedSpacing.Small.dp),
                contentScale = ContentScale.Crop,
            )
        }
}
