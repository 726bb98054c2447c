/*
 * Edits to the first-names list: a changed value, removal at an index, or one more field.
 */
package com.jaldavex.feature.register.ui.firstnames

sealed interface FirstNameEvent {
    data class IndexValueChangedEvent(val indexValue: RegisterFirstNamesIndexValue) : FirstNameEvent
    data class RemoveFirstNameEvent(val index: Int) : FirstNameEvent
    data object AddFirstNameEvent : FirstNameEvent
}
