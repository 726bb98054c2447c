/*
 * Slides an image horizontally across its parent, built the same way as SuperSubIconAnimation. A
 * remembered Animatable is read as a dp offset, and a LaunchedEffect keyed on the flag restarts it
 * on each change. The image is composed only while the flag is true.
 */
package com.jaldavex.feature.alritor.ui.components.supersub

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jaldavex.feature.alritor.ui.AlriTorIconIds
import com.jaldavex.feature.alritor.ui.components.multiplus.animateOffsetX

@Composable
internal fun SuperSubTextAnimation(launchAnimation: Boolean) {
    // Starts at -400 dp, further left than the icon's -80. There is no rotation here, so only the
    // x position moves.
    val offsetX = remember { Animatable(-400f) }

    LaunchedEffect(key1 = launchAnimation) {
        // Given the same -400 start value on each key change, before the flag is checked.
        offsetX.animateOffsetX(-400f)
        if (launchAnimation) {
            // Travels 800 dp, from -400 to 400, over 1400 ms. The curve comes from
            // SuperSubAnimationSpec and is passed as the tween's easing instead of
            // FastOutSlowInEasing.
            offsetX.animateTo(
                targetValue = 400F,
                animationSpec = tween(durationMillis = 1_400, easing = SuperSubAnimationSpec.INSTANCE.spring),
            )
        }
    }

    if (launchAnimation) {
        Box(
            modifier = Modifier
                .offset(x = offsetX.value.dp),
        ) {
            // fillMaxHeight takes the parent's height while the width stays fixed at 64 dp.
            Image(
                painter = painterResource(id = AlriTorIconIds.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(64.dp),
            )
        }
    }
}
