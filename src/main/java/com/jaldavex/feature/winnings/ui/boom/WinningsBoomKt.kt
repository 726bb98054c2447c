/*
 * Shows a winnings screen whose total counts up under a title, layered over either a static
 * background and sticker image or Lottie animations, depending on the view state's animation type.
 * An invisible copy of the final formatted amount reports a fitted font size into remembered
 * state. The visible counting amount reuses that size, so every intermediate value is drawn at the
 * size chosen for the final total. The count-up runs only when launchAmountAnimation is true. The
 * vibration helper is called each time the amount content recomposes as the animated value
 * changes.
 */
package com.jaldavex.feature.winnings.ui.boom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.animation.AmountAnimation
import com.jaldavex.compose.animation.MultipleLottieAnimation
import com.jaldavex.feature.winnings.ui.WinningsDrawableIds
import com.jaldavex.feature.winnings.ui.WinningsItem
import com.jaldavex.feature.winnings.ui.amount.FormattedAmount
import com.jaldavex.feature.winnings.ui.amount.WinningsAmount
import designsystem.ColorTextQuaternary
import designsystem.display106Regular as Display_106_Regular
import theme.ExtendedSpacing
import theme.headline28Medium as Headline_2_8_Medium
import resources.stringResourceStateWithPreview
import app.display2.VibratorHelper2 as Vibrator
import vibration.priceVariationCache

@Composable
fun WinningsBoom(
    viewState: WinningsItem.Boom,
    formatAmount: (Double) -> FormattedAmount,
    modifier: Modifier = Modifier,
    launchAmountAnimation: Boolean = false
) {
    // Both control points sit at (0, 1), so the curve rises almost at once and then flattens. The
    // amount covers most of its range early and creeps toward the total. It is remembered so one
    // easing instance is kept across recompositions.
    val amountEasing = remember { CubicBezierEasing(0f, 1f, 0f, 1f) }
    val context = LocalContext.current
    // Box draws children in declaration order, so the sticker and Lottie layers declared after the
    // amount column are drawn over it; the static background is placed below it by zIndex.
    Box(modifier, contentAlignment = Alignment.Center) {
        // Starts at the display style's own font size. Keying on totalWinnings resets it to that
        // default whenever the total changes, until the invisible measurement reports a size for
        // the new value.
        var amountSize by remember(viewState.totalWinnings) { mutableStateOf(Display_106_Regular.fontSize) }
        // Invisible copy of the final amount, used to find the font size applied to the animated amount
        WinningsAmount(
            formatAmount(viewState.totalWinnings),
            modifier = Modifier.alpha(0f),
            onTextSizeUpdated = { amountSize = it }
        )

        // The title and amount fade in and out with isBottomInformationVisible, anchored at the
        // bottom center above Xxxlarge spacing.
        AnimatedVisibility(
            visible = viewState.isBottomInformationVisible,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = ExtendedSpacing.Xxxlarge.value),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value)
            ) {
                Text(
                    stringResourceStateWithPreview(viewState.title, "You're a king"),
                    color = MaterialTheme.colors.ColorTextQuaternary,
                    textAlign = TextAlign.Center,
                    style = Headline_2_8_Medium
                )
                // With launchAmountAnimation false the tween lasts 0 ms, so the value jumps
                // straight to the total. For example, a total of 500.0 shows 500.0 at once instead
                // of counting over totalWinningsAnimationDurationMillis.
                AmountAnimation(
                    value = viewState.totalWinnings,
                    animationSpec = tween(
                        durationMillis = if (launchAmountAnimation)
                            viewState.totalWinningsAnimationDurationMillis
                        else 0,
                        easing = amountEasing
                    )
                ) { animatedAmount ->
                    Vibrator.vibrate(context, priceVariationCache)
                    // Uses the measured amountSize rather than the style's default size, so the
                    // animated text matches the invisible copy's fit.
                    WinningsAmount(
                        formatAmount(animatedAmount),
                        style = Display_106_Regular
                            .copy(fontSize = amountSize)
                    )
                }
            }
        }

        // Only BoomMode.NONE uses static images. Every other mode draws Lottie layers, whose
        // playback and repeat count come from the mode's own methods.
        if (viewState.animationType == BoomMode.NONE) {
            // Crop scaling fills the whole box and cuts off whatever overflows, keeping the
            // image's aspect ratio.
            Image(
                painterResource(id = WinningsDrawableIds.resourceId),
                modifier = Modifier.fillMaxSize().zIndex(-1f),
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
            // Loaded from stickerImageUrl with crossfade turned off, so the sticker appears as
            // soon as it loads instead of fading in.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(viewState.stickerImageUrl)
                    .crossfade(false)
                    .build(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )
        } else {
            // The composition is loaded from the raw resource id in boomTextLottie. It is read
            // through a delegate, so the animation recomposes once loading finishes.
            val winningsLottieAnimation by rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.boomTextLottie))
            LottieAnimation(
                composition = winningsLottieAnimation,
                modifier = Modifier.fillMaxSize(),
                isPlaying = viewState.animationType.isEnabled(),
                iterations = viewState.animationType.getRepeatCount(),
                contentScale = ContentScale.Crop
            )
            // The URL list is spread into the vararg parameter. These stickers share isPlaying
            // with the text animation, but no iteration count is passed to them.
            MultipleLottieAnimation(
                *viewState.stickerLottieUrls.toTypedArray(),
                modifier = Modifier.fillMaxSize(),
                isPlaying = viewState.animationType.isEnabled(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
