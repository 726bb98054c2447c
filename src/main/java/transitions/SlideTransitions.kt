package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

/** A destination's enter transition: the content slides into the container towards [direction]. */
fun <S> AnimatedContentTransitionScope<S>.slideInTransition(
    direction: AnimatedContentTransitionScope.SlideDirection,
): EnterTransition = slideIntoContainer(direction)

/** A destination's exit transition: the content slides out of the container towards [direction]. */
fun <S> AnimatedContentTransitionScope<S>.slideOutTransition(
    direction: AnimatedContentTransitionScope.SlideDirection,
): ExitTransition = slideOutOfContainer(direction)
