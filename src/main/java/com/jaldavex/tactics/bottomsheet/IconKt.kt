/*
 * Shows one of three bottom-sheet status animations. Each public function loads its own raw Lottie
 * resource and tags the modifier for tests, then hands off to the private Icon, which either takes
 * progress from Lottie's animation state or holds it at zero.
 */
package com.jaldavex.tactics.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import animations.RawResources
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.tactics.extensions.testTag

@Composable
fun IconNegative(playAnimation: Boolean, modifier: Modifier = Modifier) {
    // The composition loads asynchronously, so it is null until parsing finishes, and Icon
    // receives that null at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawResources.iconNegative))
    Icon(composition, playAnimation, modifier.testTag("BottomSheetIconNegative"))
}

@Composable
fun IconPending(playAnimation: Boolean, modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawResources.iconPending))
    Icon(composition, playAnimation, modifier.testTag("BottomSheetIconPending"))
}

@Composable
fun IconPositive(playAnimation: Boolean, modifier: Modifier = Modifier) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawResources.iconPositive))
    Icon(composition, playAnimation, modifier.testTag("BottomSheetIconPositive"))
}

@Composable
private fun Icon(composition: LottieComposition?, playAnimation: Boolean, modifier: Modifier = Modifier) {
    // The animation only runs when requested; otherwise the first frame is shown.
    val progress = if (playAnimation) {
        // This state exists only while playAnimation is true, so switching it off and on again
        // restarts the animation from the beginning.
        animateLottieCompositionAsState(composition).value
    } else {
        0f
    }

    LottieAnimation(
        composition = composition,
        progress = remember<() -> Float>(progress) { { progress } },
        modifier = modifier,
    )
}
