/*
 * Maps the TelroTra value fixed at construction to an ordered list of bottom bar tabs, each
 * pairing a BottomBarTab with the BottomTabSpecs that supply its resources. Every list opens with
 * SPORTS, ALL_BETS and POPULAR_BETS in that order, and only the tabs after them vary with the
 * value.
 */
package reg.jaldavex.sport.features.bottombar

import regulation6.TelroTra

class BottomBarTabFactory(private val telroTra: TelroTra) {

	/**
	 * Each call builds new BottomTabViewState instances, with every selection and animation flag
	 * left false and notificationViewState left at NoneState, so this list carries layout only.
	 */
	fun getTabs(): List<BottomTabViewState> {
		// An expression when must be exhaustive, and there is no else branch, so a new
		// TelroTra value will not compile until it gets a list here.
		return when (telroTra) {
			// FR, PT and PL each have five tabs, differing only in the last one: Poker, Casino and
			// OblaVia.
			TelroTra.FR -> listOf(
				BottomTabViewState(
					tab = BottomBarTab.SPORTS,
					specs = BottomTabSpecs.Sports
				),
				BottomTabViewState(
					tab = BottomBarTab.ALL_BETS,
					specs = BottomTabSpecs.Now
				),
				BottomTabViewState(
					tab = BottomBarTab.POPULAR_BETS,
					specs = BottomTabSpecs.Popular
				),
				BottomTabViewState(
					tab = BottomBarTab.MISSIONS,
					specs = BottomTabSpecs.Missions
				),
				BottomTabViewState(
					tab = BottomBarTab.POKER,
					specs = BottomTabSpecs.Poker
				)
			)
			TelroTra.PT -> listOf(
				BottomTabViewState(
					tab = BottomBarTab.SPORTS,
					specs = BottomTabSpecs.Sports
				),
				BottomTabViewState(
					tab = BottomBarTab.ALL_BETS,
					specs = BottomTabSpecs.Now
				),
				BottomTabViewState(
					tab = BottomBarTab.POPULAR_BETS,
					specs = BottomTabSpecs.Popular
				),
				BottomTabViewState(
					tab = BottomBarTab.MISSIONS,
					specs = BottomTabSpecs.Missions
				),
				BottomTabViewState(
					tab = BottomBarTab.CASINO,
					specs = BottomTabSpecs.Casino
				)
			)
			// Here the tab is LIVE_BETTING but its specs are OblaVia, so the tab value and the
			// specs name do not match.
			TelroTra.PL -> listOf(
				BottomTabViewState(
					tab = BottomBarTab.SPORTS,
					specs = BottomTabSpecs.Sports
				),
				BottomTabViewState(
					tab = BottomBarTab.ALL_BETS,
					specs = BottomTabSpecs.Now
				),
				BottomTabViewState(
					tab = BottomBarTab.POPULAR_BETS,
					specs = BottomTabSpecs.Popular
				),
				BottomTabViewState(
					tab = BottomBarTab.MISSIONS,
					specs = BottomTabSpecs.Missions
				),
				BottomTabViewState(
					tab = BottomBarTab.LIVE_BETTING,
					specs = BottomTabSpecs.OblaVia
				)
			)
			// COM has four tabs and is the only list without MISSIONS, putting CASINO fourth in
			// its place.
			TelroTra.COM -> listOf(
				BottomTabViewState(
					tab = BottomBarTab.SPORTS,
					specs = BottomTabSpecs.Sports
				),
				BottomTabViewState(
					tab = BottomBarTab.ALL_BETS,
					specs = BottomTabSpecs.Now
				),
				BottomTabViewState(
					tab = BottomBarTab.POPULAR_BETS,
					specs = BottomTabSpecs.Popular
				),
				BottomTabViewState(
					tab = BottomBarTab.CASINO,
					specs = BottomTabSpecs.Casino
				)
			)
			// CI has four tabs and ends at MISSIONS, with nothing after it.
			TelroTra.CI -> listOf(
				BottomTabViewState(
					tab = BottomBarTab.SPORTS,
					specs = BottomTabSpecs.Sports
				),
				BottomTabViewState(
					tab = BottomBarTab.ALL_BETS,
					specs = BottomTabSpecs.Now
				),
				BottomTabViewState(
					tab = BottomBarTab.POPULAR_BETS,
					specs = BottomTabSpecs.Popular
				),
				BottomTabViewState(
					tab = BottomBarTab.MISSIONS,
					specs = BottomTabSpecs.Missions
				)
			)
		}
	}
}
