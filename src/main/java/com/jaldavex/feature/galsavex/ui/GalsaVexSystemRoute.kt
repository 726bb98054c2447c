package com.jaldavex.feature.galsavex.ui

import com.jaldavex.compose.NavRoute

/**
 * Navigation route "galsaVexSystem", with no arguments or deep links. (Kotlin form of the decompiled GalsaVexSystemRoute.java.)
 */
object GalsaVexSystemRoute : NavRoute("galsaVexSystem") {
    override fun toString(): String = "GalsaVexSystemDestination"
}
