/*
 * Renders an 80dp clickable promotional banner whose artwork is downloaded from a URL with Coil.
 * On success, the downloaded painter is drawn cropped beneath small icon buttons, and the banner
 * state decides which buttons appear. On failure, the same state decides whether a bundled image
 * is shown or the caller is notified through onError. Every callback is passed straight through
 * from BonusBanner, and no state is kept here.
 */
package com.jaldavex.offer.banner.ui.bonus

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource

import coil.compose.SubcomposeAsyncImage

import com.jaldavex.acquisition.ResourceIds
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType

import icons.Icons

import app.cyrovan.BonusBannerState
import app.cyrovan.WelcomeOfferBannerViewState

import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing

@Composable
fun BonusBanner(
    viewState: WelcomeOfferBannerViewState,
    onClick: () -> Unit,
    onTooltipClick: () -> Unit,
    onCloseClick: () -> Unit,
    onError: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Built once and shared by the success and fallback branches, so both get the same height,
    // rounded clip, click handler and test tag. Clipping comes before clickable, so the press
    // ripple stays inside the rounded corners.
    val bannerModifier = modifier
        .height(80.dp)
        .clip(RoundedCornerShape(Spacing.Large.size))
        .clickable(onClick = onClick)
        .withTestTag("BonusBanner")

    // Only success and error slots are supplied. The success slot draws its own Crop image, so
    // ContentScale.None here does not shape the banner artwork.
    SubcomposeAsyncImage(
        model = viewState.imageUrl,
        contentDescription = null,
        success = { state ->
            BonusBannerRemoteImage(
                painter = state.painter,
                type = viewState.type,
                onTooltipClick = onTooltipClick,
                onCloseClick = onCloseClick,
                modifier = bannerModifier.fillMaxWidth()
            )
        },
        error = {
            when (viewState.type) {
                // When the download fails, a pre-register banner stays visible with the local
                // image in place of the remote one.
                BonusBannerState.PreRegister -> BonusBannerFallbackImage(bannerModifier.fillMaxWidth())
                BonusBannerState.PostRegister -> {
                    // Keyed on Unit, so onError runs once when this error slot enters composition
                    // and is not repeated on recomposition. This branch draws nothing.
                    LaunchedEffect(Unit) {
                        onError()
                    }
                }

                else -> Unit
            }
        },
        contentScale = ContentScale.None
    )
}

/**
 * Shows a cropped local drawable and takes its size from the supplied modifier.
 */
@Composable
fun BonusBannerFallbackImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(ResourceIds.RESOURCE_ID),
        modifier = modifier,
        contentScale = ContentScale.Crop,
        contentDescription = null
    )
}

@Composable
fun BonusBannerRemoteImage(painter: Painter, type: BonusBannerState, onTooltipClick: () -> Unit, onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
    // Box draws children in order, so the image lies underneath and the buttons are aligned over
    // its corners.
    Box(modifier = modifier) {
        Image(
            painter = painter,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
            contentDescription = null
        )
        // Only post-register banners get a close button, placed at the top end.
        when (type) {
            BonusBannerState.PreRegister -> ensureNotNull()

            BonusBannerState.PostRegister -> Button(
                model = ButtonModel(
                    config = ButtonConfig(
                        icon = Icons.CLOSE,
                        type = IconButtonType.GHOST_PRIMARY_ALT,
                        size = ButtonSize2.XSMALL
                    )
                ),
                onClick = onCloseClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(ExtendedSpacing.Xsmall.size)
            )
        }
        // Added after the when, so every banner state shows this info button at the bottom end.
        Button(
            model = ButtonModel(
                config = ButtonConfig(
                    icon = Icons.INFO,
                    type = IconButtonType.GHOST_PRIMARY_ALT,
                    size = ButtonSize2.XSMALL
                )
            ),
            onClick = onTooltipClick,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(ExtendedSpacing.Xsmall.size)
        )
    }
}
