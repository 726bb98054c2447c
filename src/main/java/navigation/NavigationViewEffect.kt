package navigation

import androidx.navigation.NavDirections

/** A navigation step a view model asks its fragment to take through the navigation graph. */
sealed class NavigationViewEffect {
    data class NavigateTo(val navDirections: NavDirections) : NavigationViewEffect()
}
