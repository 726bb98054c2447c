/*
 * Draws a card background from an ImageSource: a bundled resource goes through TopCropImage, a URL
 * is loaded with Coil's AsyncImage and cropped to fill its bounds, and Empty draws nothing.
 */
package com.jaldavex.mission.presentation.view.zenvaza

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.jaldavex.compose.image.TopCropImage
import state.ImageSource

@Composable
fun ZenvazaChallengeCardBackground(
    state: ImageSource,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is ImageSource.Resource -> TopCropImage(
            painter = painterResource(id = state.resId),
            contentDescription = null,
            modifier = modifier,
        )
        is ImageSource.Url -> AsyncImage(
            model = state.url,
            modifier = modifier,
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
        // No node is emitted here, so the passed modifier and its size are never applied and the
        // layer underneath stays visible.
        ImageSource.Empty -> Unit
    }
}
