package com.jaldavex.offer.popular.ui

import android.util.Pair

/**
 * Identified by a string velvaRoId instead of a numeric selection id.
 */
data class ClickOnTopCombiOdds(val velvaRoId:String,val coinLocation: Pair<Int, Int>) :
    PopularBetsAction {
    override fun toString(): String = "ClickOnOdds(velvaRoId=$velvaRoId, coinLocation=$coinLocation)"
}
