package token

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Dark blue of the design palette (plain value, GUESS).
val Colors.jaldavexBlue900: Color
    get() = Color(0xFF0B1F3A)
