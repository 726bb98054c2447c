package app.boost.ui

import androidx.compose.material.r_2
import androidx.compose.ui.graphics.Color

/**
 * Each getter calls o() on the receiver, then returns a fixed ARGB Long. Green and darkGreen hold
 * the same value, so change each one on its own.
 */
public val r_2.greenColor: Color
    get() {
        isLight
        return Color(4278989708L)
    }

public val r_2.amberColor: Color
    get() {
        isLight
        return Color(4289472706L)
    }

public val r_2.goldColor: Color
    get() {
        isLight
        return Color(4288293308L)
    }

public val r_2.darkGreenColor: Color
    get() {
        isLight
        return Color(4278989708L)
    }

public val r_2.redColor: Color
    get() {
        isLight
        return Color(4289679318L)
    }

public val r_2.coralColor: Color
    get() {
        isLight
        return Color(4292935700L)
    }

public val r_2.pinkColor: Color
    get() {
        isLight
        return Color(4294791803L)
    }

public val r_2.peachColor: Color
    get() {
        isLight
        return Color(4294468076L)
    }

public val r_2.paleYellowColor: Color
    get() {
        isLight
        return Color(4294802836L)
    }

public val r_2.creamColor: Color
    get() {
        isLight
        return Color(4294909024L)
    }
