package tokens

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Colour of the text selection handles and highlight: the theme's primary colour, as Material's
 * own text selection colours use.
 */
val Colors.textSelection: Color
    get() = primary
