/*
 * Odds tap intent carrying event and selection ids plus a coin location.
 */
package com.jaldavex.offer.allbets.ui

import android.util.Pair

data class ClickOnOdds(
    val eventId: Long,
    val selectionId: Long,
    val coinLocation: Pair<*, *>,
) : AllBetsAction
