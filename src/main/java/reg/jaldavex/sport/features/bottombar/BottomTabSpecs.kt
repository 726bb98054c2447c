/*
 * Fixes the resources for each kind of bottom tab as a sealed set of singleton objects. Each
 * object supplies a title string, off and on icons, a selection animation, optional notification
 * and additional animations, and a tag string. BottomBarTabFactory pairs these objects with
 * BottomBarTab values. Only Missions and Poker set a notification animation, and only Missions
 * sets an additional animation.
 */
package reg.jaldavex.sport.features.bottombar

import sport.android.betclic.pl.R

/**
 * Both animation fields default to null, and every object except Missions and Poker keeps that
 * default. Each object's tag is a different string.
 */
sealed class BottomTabSpecs(
	val titleRes: Int,
	val iconOffRes: Int,
	val iconOnRes: Int,
	val selectionAnimationRes: Int,
	val notificationAnimationRes: Int? = null,
	val additionalAnimationRes: Int? = null,
	val tag: String
) {
	data object Sports : BottomTabSpecs(
		titleRes = R.string.menu_sports,
		iconOffRes = R.drawable.ic_sports_off,
		iconOnRes = R.drawable.ic_sports_on,
		selectionAnimationRes = R.raw.animation_selection_sports,
		tag = "SportButton"
	)

	data object Now : BottomTabSpecs(
		titleRes = R.string.menu_now,
		iconOffRes = R.drawable.ic_now_off,
		iconOnRes = R.drawable.ic_now_on,
		selectionAnimationRes = R.raw.animation_selection_now,
		tag = "LiveButton"
	)

	data object Popular : BottomTabSpecs(
		titleRes = R.string.menu_topBets,
		iconOffRes = R.drawable.ic_top_bet_off,
		iconOnRes = R.drawable.ic_top_bet_on,
		selectionAnimationRes = R.raw.animation_selection_top_bet,
		tag = "TopbetsButton"
	)

	/**
	 * Missions is the only tab that sets all three animation resources.
	 */
	data object Missions : BottomTabSpecs(
		titleRes = R.string.tab_missions,
		iconOffRes = R.drawable.ic_mission_off,
		iconOnRes = R.drawable.ic_mission_on,
		selectionAnimationRes = R.raw.animation_selection_mission,
		notificationAnimationRes = R.raw.animation_notification_mission,
		additionalAnimationRes = R.raw.zenvaza_thunder_animation,
		tag = "MissionsButton"
	)

	data object Casino : BottomTabSpecs(
		titleRes = R.string.casino,
		iconOffRes = R.drawable.ic_casino_off,
		iconOnRes = R.drawable.ic_casino_on,
		selectionAnimationRes = R.raw.animation_selection_casino,
		tag = "CasinoButton"
	)

	/**
	 * Poker takes its icons and both animations from the cross_sell resources.
	 */
	data object Poker : BottomTabSpecs(
		titleRes = R.string.Poker,
		iconOffRes = R.drawable.ic_cross_sell_off,
		iconOnRes = R.drawable.ic_cross_sell_on,
		selectionAnimationRes = R.raw.animation_selection_cross_sell,
		notificationAnimationRes = R.raw.animation_notification_cross_sell,
		tag = "PokerButton"
	)

	/**
	 * OblaVia uses the same icons and selection animation as Poker, but it has no notification
	 * animation.
	 */
	data object OblaVia : BottomTabSpecs(
		titleRes = R.string.oblavia_newpage_name,
		iconOffRes = R.drawable.ic_cross_sell_off,
		iconOnRes = R.drawable.ic_cross_sell_on,
		selectionAnimationRes = R.raw.animation_selection_cross_sell,
		tag = "OblaViaButton"
	)
}
