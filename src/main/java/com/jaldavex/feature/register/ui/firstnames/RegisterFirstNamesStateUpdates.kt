/*
 * Returns a new view state with one field's text replaced and all other fields left as they were.
 */
package com.jaldavex.feature.register.ui.firstnames

import kotlinx.collections.immutable.toImmutableList

/**
 * Updates the value of the field whose index matches [indexValue].
 */
fun RegisterFirstNamesViewState.updateFieldValue(
    indexValue: RegisterFirstNamesIndexValue
): RegisterFirstNamesViewState {
    // Fields are matched by firstNameIndex, not by list position. An index that no field has
    // leaves every field unchanged, and duplicate indexes all receive the text.
    val updatedFields = fieldStates.map { indexedState ->
        if (indexedState.firstNameIndex == indexValue.index) {
            indexedState.copy(fieldValue = indexValue.textFieldValue)
        } else {
            indexedState
        }
    }

    // The map produces a plain list, so it is turned back into an immutable list before copying.
    return copy(fieldStates = updatedFields.toImmutableList())
}
