/*
 * Lists the events the password step sends to its view model; ValueChanged carries the typed text.
 */
package com.jaldavex.feature.register.ui.password

sealed interface RegisterPasswordViewAction {
    data class ValueChanged(val text: String) : RegisterPasswordViewAction
    object NextClicked : RegisterPasswordViewAction
    object ClearErrorClicked : RegisterPasswordViewAction
}
