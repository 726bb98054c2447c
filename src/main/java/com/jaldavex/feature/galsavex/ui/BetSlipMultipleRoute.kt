package com.jaldavex.feature.galsavex.ui

import com.jaldavex.compose.NavRoute

/**
 * Navigation route "betSlipMultiple", with no arguments or deep links. (Kotlin form of the decompiled BetSlipMultipleRoute.java.)
 */
object BetSlipMultipleRoute : NavRoute("galsaVexMultiple") {
    override fun toString(): String = "GalsaVexMultipleDestination"
}
