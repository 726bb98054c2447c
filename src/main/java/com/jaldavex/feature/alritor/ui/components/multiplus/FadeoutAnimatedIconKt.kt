/*
 * Draws a tinted icon that slides right from -88 dp across witdh while fading out, rerun whenever
 * version changes to a positive value. A LaunchedEffect keyed on version moves an Animatable
 * offset and sets isVisible, which picks both the alpha target and the length of its tween.
 */
package com.jaldavex.feature.alritor.ui.components.multiplus

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.colors.iconTint
import config.ResourceIds

@Composable
fun FadoutAnimatedIconComponent(version: Int, witdh: Int) {
    // Remembered only on witdh; for example, 300 px at density 2 gives an end offset of 150 dp.
    val endOffset = with(LocalDensity.current) { remember(witdh) { witdh.toDp().value } }
    var isVisible by remember { mutableStateOf(false) }
    // Offsets are in dp, so the icon starts 88 dp left of the box and slides right to witdh (a width in pixels) turned into dp.
    val offset = remember { Animatable(-88f) }
    // When hidden, alpha targets 0 over 1000 ms, so the icon is gone a third of the way through
    // the 3000 ms slide; the 0 ms tween makes any return to full alpha instant.
    val iconAlpha by animateFloatAsState(
        targetValue = if (isVisible) 0f else 1f,
        label = "multiplusIconAlpha",
        animationSpec = tween(durationMillis = if (isVisible) 1000 else 0),
        finishedListener = { if (!offset.isRunning) isVisible = false },
    )
    // Puts the icon back at its start position, then slides it across while it fades out
    LaunchedEffect(key1 = version) {
        isVisible = false
        offset.snapTo(-88f)
        // A zero or negative version only resets the icon to -88 dp at full alpha, with no slide.
        if (version > 0) {
            isVisible = true
            offset.animateTo(endOffset, tween(3_000, easing = LinearEasing))
        }
    }

    Box(
        modifier = Modifier.size(64.dp).offset(offset.value.dp),
    ) {
        Image(
            painter = painterResource(id = ResourceIds.multiplusIcon),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.iconTint),
            alpha = iconAlpha,
        )
    }
}
