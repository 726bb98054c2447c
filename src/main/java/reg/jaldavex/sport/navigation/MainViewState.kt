/*
 * Immutable state for the main screen's chrome. By default it shows the background pattern and the
 * bottom bar, hides the banner, uses zero peek height and keeps status bar padding.
 */
package reg.jaldavex.sport.navigation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.common.FullScreenAnimationViewState

data class MainViewState(
    val displayBackgroundPattern: Boolean = true,
    val displayBanner: Boolean = false,
    val displayBottomBar: Boolean = true,
    val maxSheetPeekHeight: Dp = 0.dp,
    val hasStatusBarPadding: Boolean = true,
    val fullScreenAnimationViewState: FullScreenAnimationViewState = FullScreenAnimationViewState()
)
