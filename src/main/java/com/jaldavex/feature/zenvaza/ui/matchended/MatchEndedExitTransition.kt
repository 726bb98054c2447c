/*
 * Supplies the match-ended screen's exit animation by calling slideOutTransition on the given
 * scope with SlideDirection.Down.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import transitions.slideOutTransition

object MatchEndedExitTransition {
    fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
        scope.slideOutTransition(
            AnimatedContentTransitionScope.SlideDirection.Down
        )
}
