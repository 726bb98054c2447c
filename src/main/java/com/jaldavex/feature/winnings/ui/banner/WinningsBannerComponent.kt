/*
 * Shows a dismissible banner driven by a view model. WinningsBannerComponent reads the view
 * model's states and hands them, with dispatchAction as the callback, to the stateless
 * WinningsBanner, which can therefore be previewed or tested with plain values. The banner
 * vibrates when it becomes visible and slides down from the top edge. It then plays a Lottie
 * animation once and reveals a close icon after playback reaches 70%. A tap on the banner body
 * sends NotificationClick, and a tap on the icon sends CloseClick, both through onAction.
 */
package com.jaldavex.feature.winnings.ui.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.clickableWithoutIndication
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.feature.winnings.ui.WinningsDefaults
import theme.ExtendedSpacing
import theme.IconSize
import designsystem.bannerBackground
import designsystem.bannerIconTint
import app.display2.CacheSettings
import app.display2.VibratorHelper2
import com.jaldavex.tactics.bottomsheet.BottomSheetKeyframes
import icons.ResourceIds

@Composable
fun WinningsBannerComponent(
    viewModel: WinningsBannerViewModel,
    modifier: Modifier = Modifier,
) {
    // The delegated state recomposes this function each time the view model emits a new view
    // state.
    val viewState by viewModel.viewStatesAsState()

    WinningsBanner(
        viewState = viewState,
        onAction = viewModel::dispatchAction,
        modifier = modifier,
    )
}

@Composable
fun WinningsBanner(
    viewState: WinningsBannerViewState,
    onAction: (WinningsBannerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keying remember on viewState.isVisible reinitialises the local flag whenever the incoming
    // value changes, so the view state always decides the starting visibility.
    var isBannerVisible by remember(viewState.isVisible) { mutableStateOf(viewState.isVisible) }
    val context = LocalContext.current

    // Keying the effect on the flag makes it run again only when visibility changes, so the
    // vibration fires each time the banner turns visible and not on every recomposition.
    LaunchedEffect(isBannerVisible) {
        if (isBannerVisible) {
            VibratorHelper2.vibrate(
                context = context,
                vibration = BottomSheetKeyframes.INSTANCE.expandSpec,
                fallback = CacheSettings.getMediumCache()
            )
        }
    }

    AnimatedVisibility(
        visible = isBannerVisible,
        enter = slideInVertically(animationSpec = tween(300)) { -it },
        exit = slideOutVertically(animationSpec = tween(300)) { -it },
    ) {
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(WinningsDefaults.bannerAnimationRes)
        )
        // With the default single iteration, progress runs from 0 to 1 once and then stays at 1.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            restartOnPlay = false,
        )
        // derivedStateOf recomposes only when the threshold result flips, not on every animation
        // frame. For example, 0.69 gives false and 0.70 gives true. After playback ends, progress
        // stays at 1, so the icon stays shown.
        val isCloseVisible by remember { derivedStateOf { progress >= 0.7f } }

        // Because clickable comes after padding, the tappable area is the region inside the
        // vertical padding.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(88.dp)
                .background(MaterialTheme.colors.bannerBackground)
                .padding(
                    vertical = ExtendedSpacing.Xsmall.dp,
                )
                .clickable { onAction(WinningsBannerAction.NotificationClick) }
                .withTestTag("WinningsBannerNotification"),
            contentAlignment = Alignment.CenterStart
        ) {
            Box(
                modifier = Modifier
                    .height(24.dp),
                contentAlignment = Alignment.Center
            ) {
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
            }

            // The icon fades in while sliding from one full width to the right over 350 ms. No
            // exit transition is given, so the default exit applies.
            AnimatedVisibility(
                visible = isCloseVisible,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = ExtendedSpacing.Small.dp),
                enter = fadeIn(animationSpec = tween(350)) + slideInHorizontally(animationSpec = tween(350)) { it }
            ) {
                Icon(
                    painter = painterResource(ResourceIds.closeIcon),
                    modifier = Modifier
                        .size(IconSize.Medium.dp)
                        .clickableWithoutIndication(remember { MutableInteractionSource() }) {
                            onAction(WinningsBannerAction.CloseClick)
                        }
                        .withTestTag("WinningsBannerNotificationCloseButton"),
                    contentDescription = null,
                    tint = MaterialTheme.colors.bannerIconTint
                )
            }

        }
    }
}
