package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * app.ui.colors.IconSize's steps (12 to 24) as Dp for Kotlin callers; the Java enum's getter gives a
 * plain Float, so the values are read from it.
 */
enum class IconSize(private val iconSize: app.ui.colors.IconSize) {
    Xsmall(app.ui.colors.IconSize.Xsmall),
    Small(app.ui.colors.IconSize.Small),
    Medium(app.ui.colors.IconSize.Medium),
    Large(app.ui.colors.IconSize.Large);

    val value: Dp get() = iconSize.dp.dp
    val dp: Dp get() = value
    val size: Dp get() = value
}
