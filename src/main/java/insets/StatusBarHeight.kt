package insets

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The status bar's height, read from the window insets of the current composition.
 */
@Composable
fun rememberStatusBarHeight(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
