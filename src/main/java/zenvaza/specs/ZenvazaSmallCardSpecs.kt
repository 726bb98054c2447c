package zenvaza.specs

import androidx.compose.ui.graphics.Color

/**
 * When no argument is given, the card uses ZenvazaSmallCardType.DEFAULT.
 */
data class ZenvazaSmallCardSpecs(
    val type: ZenvazaSmallCardType = ZenvazaSmallCardType.DEFAULT
) {
    /** The title's colour: the error red on an expired or lost card, white otherwise. */
    val titleColor: TitleColor
        get() = if (type == ZenvazaSmallCardType.ERROR) TitleColor.ERROR else TitleColor.DEFAULT

    // GUESS: white, and the error red of designsystem.errorColor.
    enum class TitleColor(private val argb: Long) {
        DEFAULT(0xFFFFFFFF),
        ERROR(0xFFE10014);

        fun toColor(): Color = Color(argb)
    }
}
