/*
 * Slides a tinted icon from left to right across its parent while it rotates. One Animatable
 * drives both movements: its value is read as a dp offset and as degrees. A LaunchedEffect keyed
 * on the flag starts a new run each time the flag changes. The icon is composed only while the
 * flag is true.
 */
package com.jaldavex.feature.alritor.ui.components.supersub

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import config.ResourceIds
import app.ui.colors.brand100
import com.jaldavex.feature.alritor.ui.components.multiplus.animateOffsetX

@Composable
internal fun SuperSubIconAnimation(launchAnimation: Boolean) {
    // Holds the horizontal offset in dp, starting at -80. remember keeps the value across
    // recompositions so the effect can keep driving it.
    val offsetX = remember { Animatable(-80f) }

    LaunchedEffect(key1 = launchAnimation) {
        // Called with the same -80 as the initial value on every key change, before the flag is
        // checked.
        offsetX.animateOffsetX(-80f)

        if (launchAnimation) {
            // Suspends for 1200 ms while the offset goes from -80 to 400, which is 480 dp of
            // travel. Because rotation negates the value, the icon turns from 80 to -400 degrees.
            // If the key changes mid-run, LaunchedEffect cancels this coroutine.
            offsetX.animateTo(
                targetValue = 400F,
                animationSpec = tween(durationMillis = 1_200, easing = FastOutSlowInEasing),
            )
        }
    }

    // Gating on the flag rather than on the animation state removes the icon at once when the flag
    // turns false.
    if (launchAnimation) {
        Box(
            // The icon turns while it slides, by the opposite of its offset.
            modifier = Modifier
                .offset(
                    x = offsetX.value.dp,
                    y = (-20).dp,
                )
                .rotate(-offsetX.value),
        ) {
            Icon(
                painter = painterResource(ResourceIds.img_superSub),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                tint = MaterialTheme.colors.brand100,
            )
        }
    }
}
