/*
 * Extension getters on Material Colors that each return one fixed color built from a packed ARGB
 * Long; the receiver's palette is never read, so every getter gives the same color whatever theme
 * is active.
 */
@file:JvmName("ThemeColorsKt")

package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

public fun Colors.getDeepGreen(): Color {
    return Color(4278716718L);
}

public fun Colors.getAmber(): Color {
    return Color(4293437184L);
}

public fun Colors.getTeal(): Color {
    return Color(4282468178L);
}

public fun Colors.getOrange(): Color {
    return Color(4291370028L);
}

public fun Colors.getNavy(): Color {
    return Color(4281186173L);
}

public fun Colors.getWarmYellow(): Color {
    return Color(4294956912L);
}

public fun Colors.getGold(): Color {
    return Color(4293849331L);
}

public fun Colors.getPeach(): Color {
    return Color(4294918482L);
}

public fun Colors.getWhite(): Color {
    return Color(4294967295L);
}

public fun Colors.getGrey(): Color {
    return Color(4288256409L);
}
