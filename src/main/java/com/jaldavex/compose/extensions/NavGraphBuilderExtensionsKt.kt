/*
 * Registers a navigation dialog destination that draws edge to edge. Its dialog properties turn
 * off platform width and decor fitting. After each composition, a side effect resizes the dialog
 * window to the activity's window and copies that window's attributes. It then sets bar icon
 * appearance and transparent bar colors from the chosen styles or the activity's dark mode. The
 * content is composed in every case, even when no activity or dialog window is found and no
 * styling is applied.
 */
package com.jaldavex.compose.extensions

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.jaldavex.compose.findActivity
import com.jaldavex.sdk.extension.isDarkMode
import systembar.SystemBarStyle

/**
 * Same as [dialog] but will define your dialog as edge to edge,
 * and allows you to set the appearance of the system bars.
 */
@Suppress("DEPRECATION")
fun NavGraphBuilder.edgeToEdgeDialog(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deeplinks: List<NavDeepLink> = emptyList(),
    statusBarStyle: SystemBarStyle = SystemBarStyle.AUTO,
    navigationBarStyle: SystemBarStyle = SystemBarStyle.AUTO,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    dialog(route, arguments, deeplinks, DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false,
    )) {
        // In a Compose dialog, the content view's parent provides the dialog window; a safe cast
        // gives null for any other parent.
        val parentConstraints = LocalView.current.parent
        val dialogWindow = (parentConstraints as? DialogWindowProvider)?.window
        val activity = LocalContext.current.findActivity()
        val activityWindow = activity?.window

        val parentView = LocalView.current.parent as View

        // SideEffect runs after every successful recomposition, so window settings are applied
        // again each time this dialog recomposes.
        SideEffect {
            // Styling needs both windows; without an activity, for example when the context chain
            // holds none, the dialog is left as the platform sets it.
            if (activityWindow != null && dialogWindow != null) {
                WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)

                // Activity attributes are copied so that size and flags match the activity window,
                // but the dialog's own window type is kept so that it still shows as a dialog.
                val params = WindowManager.LayoutParams().apply {
                    copyFrom(activityWindow.attributes)
                    type = dialogWindow.attributes.type
                }
                dialogWindow.attributes = params

                // Set the dialog window's layout to the same size as the parent window to allow edge-to-edge drawing
                parentView.layoutParams = FrameLayout.LayoutParams(
                    activityWindow.decorView.width,
                    activityWindow.decorView.height,
                )
                // The activity is non-null here, since its window was found; AUTO and other styles
                // use this value.
                val darkTheme = activity?.isDarkMode == true

                // Set the status bar appearance
                val isStatusBarLight = when (statusBarStyle) {
                    SystemBarStyle.DARK -> false
                    SystemBarStyle.LIGHT -> true
                    else -> !darkTheme
                }

                // Set the navigation bar appearance
                val isNavigationBarLight = when (navigationBarStyle) {
                    SystemBarStyle.DARK -> false
                    SystemBarStyle.LIGHT -> true
                    else -> !darkTheme
                }

                val controller = WindowInsetsControllerCompat(dialogWindow, dialogWindow.decorView)
                controller.isAppearanceLightStatusBars = isStatusBarLight
                controller.isAppearanceLightNavigationBars = isNavigationBarLight

                dialogWindow.statusBarColor = Color.TRANSPARENT
                dialogWindow.navigationBarColor = Color.TRANSPARENT

                // The contrast enforcement setters exist from API 29, and the scrim is requested
                // only for bars with a light appearance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    dialogWindow.setStatusBarContrastEnforced(isStatusBarLight)
                    dialogWindow.setNavigationBarContrastEnforced(isNavigationBarLight)
                }
            }
        }
        // Runs after the side effect is scheduled but does not depend on it, so the content also
        // shows when the styling is skipped.
        content(it)
    }
}
