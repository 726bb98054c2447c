/*
 * Declares the scorer details navigation route with a single boolean IsLive query argument, and
 * buildRoute fills that placeholder so built strings match the declared pattern.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.NavRoute
import app.ui.theme.PromotionStep

internal object ScorerDetailsRoute : NavRoute(
    "${PromotionStep.SCORER_DETAILS}/?IsLive={IsLive}",
    arguments = listOf(
        navArgument("IsLive") {
            type = NavType.BoolType
        },
    ),
) {
    fun buildRoute(isLive: Boolean) = "${PromotionStep.SCORER_DETAILS}/?IsLive=$isLive"
}
