package com.jaldavex.feature.bettutorial.ui

import regulation6.TelroTra

/**
 * Lists the bottom tabs the tutorial walks through, in display order, for each regulation.
 */
class RegulationSteps(private val telroTra: TelroTra) {

    /**
     * The when has no else branch, so a new TelroTra value will not compile until it gets a
     * list here. Sports, Now and Popular always come first. COM has no MissionsTab, and CI stops
     * at four tabs.
     */
    fun getSteps(): List<BottomTab> {
        return when (telroTra) {
            TelroTra.FR -> listOf(
                BottomTab.SportsTab,
                BottomTab.NowTab,
                BottomTab.PopularTab,
                BottomTab.MissionsTab,
                BottomTab.PokerTab
            )

            TelroTra.PT -> listOf(
                BottomTab.SportsTab,
                BottomTab.NowTab,
                BottomTab.PopularTab,
                BottomTab.MissionsTab,
                BottomTab.CasinoTab
            )

            TelroTra.PL -> listOf(
                BottomTab.SportsTab,
                BottomTab.NowTab,
                BottomTab.PopularTab,
                BottomTab.MissionsTab,
                BottomTab.OblaViaTab
            )

            TelroTra.COM -> listOf(
                BottomTab.SportsTab,
                BottomTab.NowTab,
                BottomTab.PopularTab,
                BottomTab.CasinoTab
            )

            TelroTra.CI -> listOf(
                BottomTab.SportsTab,
                BottomTab.NowTab,
                BottomTab.PopularTab,
                BottomTab.MissionsTab
            )
        }
    }
}
