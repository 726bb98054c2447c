/*
 * Extension properties on Compose Material Colors, each returning a fixed Color built from a
 * packed ARGB Long literal. Every getter reads isLight, but the returned value does not depend on
 * it, so light and dark palettes get the same color.
 */
package app.boost.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

public val Colors.greenColor: Color
    get() {
        isLight
        // Color(Long) reads the low 32 bits as alpha, red, green and blue channels, 8 bits each.
        return Color(4278989708L)
    }

public val Colors.amberColor: Color
    get() {
        isLight
        return Color(4289472706L)
    }

public val Colors.goldColor: Color
    get() {
        isLight
        return Color(4288293308L)
    }

public val Colors.darkGreenColor: Color
    get() {
        isLight
        // This is the same literal as greenColor, so greenColor and darkGreenColor are equal
        // today; changing one does not change the other.
        return Color(4278989708L)
    }

public val Colors.redColor: Color
    get() {
        isLight
        return Color(4289679318L)
    }

public val Colors.coralColor: Color
    get() {
        isLight
        return Color(4292935700L)
    }

public val Colors.pinkColor: Color
    get() {
        isLight
        return Color(4294791803L)
    }

public val Colors.peachColor: Color
    get() {
        isLight
        return Color(4294468076L)
    }

public val Colors.paleYellowColor: Color
    get() {
        isLight
        return Color(4294802836L)
    }

public val Colors.creamColor: Color
    get() {
        isLight
        return Color(4294909024L)
    }
