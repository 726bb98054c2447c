/*
 * Defines a closed set of tab objects, each holding a label string resource, an icon resource and
 * a highlighted flag that BottomBar reads when drawing. Each object overrides toString to return a
 * short display name.
 */
package com.jaldavex.feature.bettutorial.ui

import config.ResourceIds

sealed class BottomTab(
    val labelRes: Int,
    val iconRes: Int,
    val highlighted: Boolean
) {
    /**
     * The toString overrides replace the data object default, which would return the object's own
     * name, such as NowTab.
     */
    data object NowTab : BottomTab(
        TutorialConstants.HOME,
        ResourceIds.nowIcon,
        false
    ) {
        override fun toString(): String = "Now"
    }

    /**
     * PopularTab is the only tab with highlighted set to true.
     */
    data object PopularTab : BottomTab(
        TutorialConstants.POPULAR,
        ResourceIds.popularIcon,
        true
    ) {
        override fun toString(): String = "Popular"
    }

    data object SportsTab : BottomTab(
        TutorialConstants.SPORTS,
        ResourceIds.sportsIcon,
        false
    ) {
        override fun toString(): String = "Sports"
    }

    data object OblaViaTab : BottomTab(
        TutorialConstants.LIVE_BETTING,
        ResourceIds.liveIcon,
        false
    ) {
        /**
         * The label resource is LIVE_BETTING while toString returns OblaVia, so the two names
         * differ.
         */
        override fun toString(): String = "OblaVia"
    }

    data object MissionsTab : BottomTab(
        TutorialConstants.MISSIONS,
        ResourceIds.missionsIcon,
        false
    ) {
        override fun toString(): String = "Missions"
    }

    data object CasinoTab : BottomTab(
        TutorialConstants.CASINO,
        ResourceIds.casinoIcon,
        false
    ) {
        override fun toString(): String = "Casino"
    }

    /**
     * This uses ResourceIds.liveIcon, the same icon as OblaViaTab.
     */
    data object PokerTab : BottomTab(
        TutorialConstants.POKER,
        ResourceIds.liveIcon,
        false
    ) {
        override fun toString(): String = "Poker"
    }
}
