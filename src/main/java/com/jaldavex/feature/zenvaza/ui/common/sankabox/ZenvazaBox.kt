/*
 * Draws a layered picture inside a Box: first a base image filling the box, then either a Lottie
 * animation scaled to full width or a static lights image, then the caller's content on top.
 * ZenvazaBoxImage turns each ImageSource into an image loaded from a URL or a drawable resource,
 * both cropped to fill their bounds.
 */
package com.jaldavex.feature.zenvaza.ui.common.sankabox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import logos.SportLogos
import state.ImageSource

@Composable
fun ZenvazaBox(viewState: ZenvazaBoxViewState, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // The composition is requested on every composition, even when isAnimated is false and the
    // animation is never drawn.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(SportLogos.zenvazaBoxAnimation))
    // Children stack in declaration order, so later ones draw over earlier ones and content() ends
    // up topmost.
    Box(
        modifier,
        contentAlignment = Alignment.TopStart,
        content = {
            ZenvazaBoxImage(viewState.base, modifier = Modifier.fillMaxSize())
            // The animation replaces the static lights layer when enabled
            if (viewState.isAnimated) LottieAnimation(
                composition = composition,
                modifier = Modifier.fillMaxWidth(),
                isPlaying = true,
                contentScale = ContentScale.FillWidth
            )
            else ZenvazaBoxImage(viewState.lights, modifier = Modifier.fillMaxSize())
            content()
        }
    )
}

@Composable
private fun ZenvazaBoxImage(state: ImageSource, modifier: Modifier = Modifier) {
    // An ImageSource that is neither Url nor Resource draws nothing, which leaves that layer
    // empty.
    when (state) {
        is ImageSource.Url -> AsyncImage(
            model = state.url,
            modifier = modifier,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        is ImageSource.Resource -> Image(
            painter = painterResource(state.resId),
            modifier = modifier,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        else -> {}
    }
}
