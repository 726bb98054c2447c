/*
 * Declares the navigation route for period selection, with five path arguments after the
 * PERIOD_SELECTION step: a bet id, a nullable selection id, a live flag, a nullable period id and
 * a close-after-selection flag. Two builders fill the path in that declared order.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.NavRoute
import app.ui.theme.PromotionStep

object PeriodSelectionRoute : NavRoute(
    route = "${PromotionStep.PERIOD_SELECTION}/{BetId}/{SelectionId}/{IsLive}/{PeriodId}/{CloseAfterSelection}",
    arguments =
        listOf(
            navArgument("BetId") { type = NavType.StringType },
            navArgument("SelectionId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("IsLive") { type = NavType.BoolType },
            navArgument("PeriodId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("CloseAfterSelection") { type = NavType.BoolType },
        ),
) {
    fun createRoute(betId: String): String {
        // Passes the literal text null for SelectionId and PeriodId, sets IsLive to false and sets
        // CloseAfterSelection to true.
        return "${PromotionStep.PERIOD_SELECTION}/$betId/null/false/null/true"
    }

    fun createRouteWithArgs(
        betId: String,
        selectionId: Long,
        isLive: Boolean,
        periodId: String?,
        closeAfterSelection: Boolean,
    ) = "${PromotionStep.PERIOD_SELECTION}/$betId/$selectionId/$isLive/$periodId/$closeAfterSelection"
}
