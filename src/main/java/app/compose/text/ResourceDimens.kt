@file:JvmName("ResourceDimens")

package app.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.jaldavex.sdk.extension.statusBarHeight

/**
 * Reads the system status bar height once and returns it converted by the current density.
 */
@Composable
fun rememberStatusBarHeight(): Dp {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The status bar height is converted once and remembered across recompositions
    // The value is computed only on the first pass. Nothing here keys on density or context,
    // so later changes to either are not picked up.
    return remember { with(density) { context.statusBarHeight.toDp() } }
}
