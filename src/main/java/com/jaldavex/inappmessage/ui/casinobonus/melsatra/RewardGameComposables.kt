/*
 * Holds one composable lambda, stored as a value rather than declared as a function, that draws a
 * remote image as a crop-scaled card. Its size comes from RewardGameDimens and callers pass it the
 * URL string.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import placeholder.ImagePlaceholder
import theme.ExtendedSpacing

/**
 * Sizes are read through the Java class's getters and wrapped in Dp, which gives a 376 by 300 dp
 * box. The small bottom padding is applied after the height, so it comes out of those 300 dp
 * rather than adding to them.
 */
object RewardGameComposables {
    // Loads the given image URL into a fixed-size card with a placeholder while loading
    val imageComposable: @Composable (String) -> Unit =
        { imageUrl: String ->
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                placeholder = painterResource(ImagePlaceholder),
                modifier =
                    Modifier
                        .height(Dp(RewardGameDimens.INSTANCE.cardHeight))
                        .width(Dp(RewardGameDimens.INSTANCE.cardWidth))
                        .padding(bottom = ExtendedSpacing.Small.dp),
                contentScale = ContentScale.Crop,
            )
        }
}
