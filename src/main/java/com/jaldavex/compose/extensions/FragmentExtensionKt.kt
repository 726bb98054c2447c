/*
 * Wraps Compose content in a ComposeView themed with TacticsTheme, whose composition is disposed
 * when the fragment's view lifecycle is destroyed.
 */
package com.jaldavex.compose.extensions

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.jaldavex.tactics.themes.TacticsTheme

fun Fragment.createComposeView(content: @Composable () -> Unit): View = ComposeView(requireContext()).apply {
    // Ties disposal to the view lifecycle, not the fragment's, so a recreated view composes
    // afresh.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
    setContent {
        TacticsTheme {
            content()
        }
    }
}
