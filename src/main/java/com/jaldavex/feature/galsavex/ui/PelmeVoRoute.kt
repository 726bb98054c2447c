package com.jaldavex.feature.galsavex.ui

import com.jaldavex.compose.NavRoute

/**
 * Navigation route "pelmeVo", with no arguments or deep links. (Kotlin form of the decompiled PelmeVoRoute.java.)
 */
object PelmeVoRoute : NavRoute("pelmeVo") {
    override fun toString(): String = "PelmeVoDestination"
}
