/*
 * Holds footer visibility, a live flag and an optional reference, and takes its colours from the
 * current MaterialTheme palette.
 */
package betting.viewstate

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.footerBackgroundColor
import app.ui.colors.footerTextColor

data class BetFooterViewState(
    val isVisible: Boolean = true,
    val isLive: Boolean = false,
    val reference: String? = null,
) {

    /**
     * Composable getter, so both colours can only be read during composition and follow changes to
     * the theme.
     */
    val backgroundColor: Color
        @Composable
        get() {
            return MaterialTheme.colors.footerBackgroundColor()
        }

    val textColor: Color
        @Composable
        get() {
            return MaterialTheme.colors.footerTextColor
        }
}
