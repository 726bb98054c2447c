package com.jaldavex.feature.register.ui.firstnames

/**
 * What the first names screen sends its view model: a field event, or the Next button.
 */
sealed interface FirstNamesAction {
    data class ViewAction(val event: FirstNameEvent) : FirstNamesAction
    data object ViewBackAction : FirstNamesAction
}
