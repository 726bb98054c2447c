package state

import androidx.annotation.StringRes

/**
 * A text given by a string resource, resolved by the view (for example a gender title shown as
 * "Monsieur" or "Madame"). A StringResource built with no id holds 0, which names no string.
 */
sealed interface UiText {

    data class StringResource(@StringRes val labelRes: Int = 0) : UiText
}
