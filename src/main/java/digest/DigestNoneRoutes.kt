package digest

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** Registers the `digest/none` destination, which shows no content. */
fun NavGraphBuilder.registerDestination() {
    // Navigating to this route succeeds but draws nothing on screen.
    composable(
        route = "digest/none",
        content = {},
    )
}
