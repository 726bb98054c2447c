package com.jaldavex.feature.galsavex.ui

import com.jaldavex.compose.NavRoute

/**
 * Navigation route "galsaVexMultiple", with no arguments or deep links. (Kotlin form of the decompiled GalsaVexMultipleRoute.java.)
 */
object GalsaVexMultipleRoute : NavRoute("galsaVexMultiple") {
    override fun toString(): String = "GalsaVexMultipleDestination"
}
