/*
 * Per-tab view state holding a tab, its specs, and selection and animation flags. The flags are
 * all off by default, and notificationViewState defaults to NoneState.
 */
package reg.jaldavex.sport.features.bottombar

data class BottomTabViewState(
	val tab: BottomBarTab,
	val specs: BottomTabSpecs,
	val isSelected: Boolean = false,
	val displaySelectionAnimation: Boolean = false,
	val displayNotificationAnimation: Boolean = false,
	val notificationViewState: NotificationViewState = NotificationViewState.NoneState,
	val displayAdditionalAnimation: Boolean = false
)
