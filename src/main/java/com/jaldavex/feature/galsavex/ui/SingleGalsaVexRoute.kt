package com.jaldavex.feature.galsavex.ui

import com.jaldavex.compose.NavRoute

/**
 * Navigation route "singleGalsaVex", with no arguments or deep links. (Kotlin form of the decompiled SingleGalsaVexRoute.java.)
 */
object SingleGalsaVexRoute : NavRoute("singleGalsaVex") {
    override fun toString(): String = "GalsaVexSingleDestination"
}
