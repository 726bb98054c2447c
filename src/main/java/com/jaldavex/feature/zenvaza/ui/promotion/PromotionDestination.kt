/*
 * Declares the promotion navigation route, which takes two required string path segments, and
 * builds concrete paths for it; createRoute must fill them in the same order as the template's
 * placeholders.
 */
package com.jaldavex.feature.zenvaza.ui.promotion

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.NavRoute
import app.ui.theme.PromotionStep

object PromotionDestination : NavRoute(
    route = "${PromotionStep.PROMOTION}/{bet_identifier_key}/{goal_scorer_key}",
    arguments = listOf(
        navArgument(name = "bet_identifier_key") {
            type = NavType.StringType
            nullable = false
        },
        navArgument(name = "goal_scorer_key") {
            type = NavType.StringType
            nullable = false
        }
    ),
) {

    // The values go in as given, so a bet identifier and goal scorer end up as two path segments
    // after the promotion step.
    fun createRoute(betIdentifier: String, goalScorer: String) =
        "${PromotionStep.PROMOTION}/$betIdentifier/$goalScorer"
}
