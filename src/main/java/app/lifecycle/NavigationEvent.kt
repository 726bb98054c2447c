/*
 * Navigation commands: go to a given NavDirections, or go back.
 */
package app.lifecycle

import androidx.navigation.NavDirections

sealed class NavigationEvent {

    data class NavigateTo(val direction: NavDirections) : NavigationEvent()
    object Back : NavigationEvent()
}
