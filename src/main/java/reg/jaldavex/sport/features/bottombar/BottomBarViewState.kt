/*
 * Bottom bar state, shown, untranslated and with no tabs by default.
 */
package reg.jaldavex.sport.features.bottombar

data class BottomBarViewState(
	val isDisplayed: Boolean = true,
	val fractionTranslationY: Float = 0f,
	val tabs: List<BottomTabViewState> = emptyList()
)
