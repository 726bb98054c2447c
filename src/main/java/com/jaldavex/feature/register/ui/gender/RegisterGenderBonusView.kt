/*
 * Shows a bonus banner, a background image with a foreground image drawn over it, inside a step
 * animator container whose timing and entry animation depend on whether the step is being
 * re-entered. Each image writes its Coil load state into a remembered holder, and a derived flag
 * per holder turns false on an error. Once the banner is removed, neither image is composed, so
 * the holders keep their error state and the banner stays hidden while they are remembered.
 */
package com.jaldavex.feature.register.ui.gender

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.jaldavex.feature.register.ui.RegisterEnterAnimation
import com.jaldavex.feature.register.ui.RegisterStepAnimatorContainer
import com.jaldavex.feature.register.ui.rememberStepAnimatorContainerState
import theme.ExtendedSpacing

@Composable
internal fun RegisterGenderBonusView(state: RegisterGenderViewState) {
    // Starting at Empty rather than Error keeps the flag true on first composition, so the images
    // are composed and begin loading.
    val bonusImageState = remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    // The banner is hidden as soon as one of its images fails to load
    val bannerVisible by remember { derivedStateOf { bonusImageState.value !is AsyncImagePainter.State.Error } }
    // Same pattern for the background image.
    val bonusBackgroundImageState = remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
    val bannerBackgroundVisible by remember { derivedStateOf { bonusBackgroundImageState.value !is AsyncImagePainter.State.Error } }

    val stepAnimatorState = rememberStepAnimatorContainerState()
    // These values are reassigned on every recomposition rather than remembered. Re-entry gets a
    // shorter duration and a longer delay than first entry (300/300 against 500/100).
    if (state.isReentering) {
        stepAnimatorState.enterDuration = 300
        stepAnimatorState.enterDelay = 300
    } else {
        stepAnimatorState.enterDuration = 500
        stepAnimatorState.enterDelay = 100
    }
    // Keyed on isReentering, so the animation is recomputed only when that flag changes.
    val enterAnimation = remember(state.isReentering) {
        if (state.isReentering) {
            RegisterEnterAnimation.FADE_IN
        } else {
            RegisterEnterAnimation.FADE_IN_SCALE_IN
        }
    }

    RegisterStepAnimatorContainer(
        state = stepAnimatorState,
        enterTransitionType = enterAnimation,
    ) {
        // Both flags must hold, so a failure of either image hides both.
        if (bannerVisible && bannerBackgroundVisible) {
            Box(
                modifier = Modifier.padding(
                    top = ExtendedSpacing.Xlarge.value + ExtendedSpacing.Xxxlarge.value,
                    bottom = ExtendedSpacing.Xxxlarge.value,
                ),
            ) {
                // Composed first, so the foreground image below is drawn over it in the Box.
                AsyncImage(
                    model = state.bonusImageBackgroungState.value,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    onLoading = { bonusBackgroundImageState.value = it },
                    onSuccess = { bonusBackgroundImageState.value = it },
                    onError = { bonusBackgroundImageState.value = it },
                    contentScale = ContentScale.FillWidth,
                )
                AsyncImage(
                    model = state.bonusImageState.value,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    onLoading = { bonusImageState.value = it },
                    onSuccess = { bonusImageState.value = it },
                    onError = { bonusImageState.value = it },
                    contentScale = ContentScale.FillWidth,
                )
            }
        }
    }
}
