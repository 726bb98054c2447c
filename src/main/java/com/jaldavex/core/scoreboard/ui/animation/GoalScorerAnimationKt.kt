/*
 * Remembers a color animatable and a scale animatable that start at the live color and 1f. When
 * UpdateEffect runs for score, two parallel coroutines flash the goal color and pulse the scale,
 * and both animatables are returned together.
 */
package com.jaldavex.core.scoreboard.ui.animation

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jaldavex.compose.sideeffects.UpdateEffect
import kotlinx.coroutines.launch
import theme.goalColor
import theme.liveColor

@Composable
fun rememberGoalScorerAnimation(score: String): GoalScorerAnimation {
    val liveColor = MaterialTheme.colors.liveColor
    val goalColor = MaterialTheme.colors.goalColor

    // Remembered only once, so a later theme color change does not reset this start value.
    val animatableColor = remember {
        Animatable(liveColor)
    }
    val animatableScale = remember {
        Animatable(1f)
    }

    UpdateEffect(score) {
        launch {
            animatableColor.animateTo(goalColor, tween(300))
            animatableColor.animateTo(liveColor, tween(300, 2500))
        }
        launch {
            // The color reaches the goal color at 300 ms. The scale grows from 300 to 500 ms and
            // is back at 1f by 700 ms.
            animatableScale.animateTo(1.4f, tween(200, 300))
            animatableScale.animateTo(1f, tween(200))
        }
    }

    return GoalScorerAnimation(
        colorAnimatable = animatableColor,
        scaleAnimatable = animatableScale
    )
}
