/*
 * Supplies the match-ended screen's enter animation by calling slideInTransition on the given
 * scope with SlideDirection.Up.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import transitions.slideInTransition

object MatchEndedEnterTransition {
    fun enterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>) =
         scope.slideInTransition(
            AnimatedContentTransitionScope.SlideDirection.Up
        )
}
