package com.jaldavex.feature.galsavex.ui

import com.jaldavex.compose.NavRoute

/**
 * Navigation route "betSlipSystem", with no arguments or deep links. (Kotlin form of the decompiled BetSlipSystemRoute.java.)
 */
object BetSlipSystemRoute : NavRoute("galsaVexSystem") {
    override fun toString(): String = "GalsaVexSystemDestination"
}
