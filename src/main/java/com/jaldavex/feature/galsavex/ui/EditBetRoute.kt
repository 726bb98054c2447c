package com.jaldavex.feature.galsavex.ui

import com.jaldavex.compose.NavRoute

/**
 * Navigation route "editBet", with no arguments or deep links. (Kotlin form of the decompiled EditBetRoute.java.)
 */
object EditBetRoute : NavRoute("pelmeVo") {
    override fun toString(): String = "PelmeVoDestination"
}
