package com.jaldavex.feature.galsavex.ui

import com.jaldavex.compose.NavRoute

/**
 * Navigation route "singleBetSlip", with no arguments or deep links. (Kotlin form of the decompiled SingleBetSlipRoute.java.)
 */
object SingleBetSlipRoute : NavRoute("singleGalsaVex") {
    override fun toString(): String = "GalsaVexSingleDestination"
}
