package sankastyle

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import theme.white

/**
 * Text colour of the in-match notification banner (white on its background).
 */
val Colors.notificationText: Color
    get() = white
