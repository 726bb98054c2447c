package palette

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * The bottom stop of an image's overlay gradient; same value as the other overlay tokens.
 */
val Colors.overlayGradientBottomColor: Color
    get() = if (isLight) Color(0x99FFFFFF) else Color(0x99000000)
