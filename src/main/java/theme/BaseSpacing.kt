package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * app.ui.colors.Spacing's steps (2 through 24) as Dp for Kotlin callers; the Java enum's getter gives
 * a plain Float, so the values are read from it.
 */
enum class BaseSpacing(private val spacing: app.ui.colors.Spacing) {
    Xsmall(app.ui.colors.Spacing.Xsmall),
    Small(app.ui.colors.Spacing.Small),
    Medium(app.ui.colors.Spacing.Medium),
    Intermediate(app.ui.colors.Spacing.Intermediate),
    Large(app.ui.colors.Spacing.Large),
    Xlarge(app.ui.colors.Spacing.Xlarge);

    val value: Dp get() = spacing.dp.dp
    val dp: Dp get() = value
    val size: Dp get() = value
}
