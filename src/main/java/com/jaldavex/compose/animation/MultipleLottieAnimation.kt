/*
 * Plays Lottie animations loaded from URLs one after another and loops the last one forever. An
 * iterator over the remembered compositions picks the current one. When its progress reaches 1,
 * the next is taken, and once the iterator is spent, iterations switch to forever.
 */
package com.jaldavex.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun MultipleLottieAnimation(
    vararg lottieUrls: String,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // The first next() call on the iterator needs at least one composition.
    require(lottieUrls.isNotEmpty())

    val lotties = lottieUrls.map { lottieUrl ->
        rememberLottieComposition(
            spec = LottieCompositionSpec.Url(lottieUrl),
        )
    }

    // Keyed on the last composition, so a changed final URL restarts the chain from the first.
    var lottieIterator by remember(lotties.last()) {
        mutableStateOf(lotties.listIterator())
    }

    var lottie by remember(lotties.last()) {
        mutableStateOf(lottieIterator.next())
    }

    // Earlier animations play once, so their progress can reach 1 and hand over.
    var lottieIterations by remember { mutableStateOf( if (lotties.size == 1) LottieConstants.IterateForever else 1) }

    val progression by animateLottieCompositionAsState(
        composition = lottie.value,
        isPlaying = isPlaying,
        restartOnPlay = true,
        iterations = lottieIterations,
    )

    val isAnimationFinished by remember {
        derivedStateOf {
            progression >= 1f
        }
    }

    LaunchedEffect(isAnimationFinished) {
        if (isAnimationFinished && lottieIterator.hasNext()) {
            lottie = lottieIterator.next()
        }
    }

    // With three URLs, nextIndex goes 1, 2, 3. At 3, which equals size, the current animation is
    // the last one, so it loops forever.
    LaunchedEffect(lottieIterator.nextIndex()) {
        if (lottieIterator.nextIndex() == lotties.size) {
            lottieIterations = LottieConstants.IterateForever
        }
    }

    LottieAnimation(
        composition = lottie.value,
        progress = { progression },
        modifier = modifier,
        contentScale = contentScale,
    )
}
