@file:JvmName("ThemeColorsKt")

package app.ui.theme

import androidx.compose.material.r_2
import androidx.compose.ui.graphics.Color

/**
 * Each call builds a new Color from a fixed packed ARGB Long. The receiver is never read, so every
 * instance returns the same value.
 */
public fun r_2.getDeepGreen(): Color {
    return Color(4278716718L);
}

public fun r_2.getAmber(): Color {
    return Color(4293437184L);
}

public fun r_2.getTeal(): Color {
    return Color(4282468178L);
}

public fun r_2.getOrange(): Color {
    return Color(4291370028L);
}

public fun r_2.getNavy(): Color {
    return Color(4281186173L);
}

public fun r_2.getWarmYellow(): Color {
    return Color(4294956912L);
}

public fun r_2.getGold(): Color {
    return Color(4293849331L);
}

public fun r_2.getPeach(): Color {
    return Color(4294918482L);
}

public fun r_2.getWhite(): Color {
    return Color(4294967295L);
}

public fun r_2.getGrey(): Color {
    return Color(4288256409L);
}
