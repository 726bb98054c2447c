/*
 * Holds a suggested stake button's label and enabled flag; the button is disabled by default.
 */
package app.stakes

data class SuggestedStakeButtonViewState(
    val text: String = "",
    val enabled: Boolean = false
)
