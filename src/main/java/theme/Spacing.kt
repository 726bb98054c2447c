package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Paddings and gaps, smallest to largest; the steps are those of app.ui.colors.ExtendedSpacing.
 */
enum class Spacing(val value: Dp) {
    Xxxsmall(2.dp),
    Xxsmall(4.dp),
    Xsmall(8.dp),
    Small(12.dp),
    Medium(16.dp),
    Large(20.dp),
    Xlarge(24.dp),
    Xxlarge(32.dp),
    Xxxlarge(40.dp);

    // The names the callers read the same value under
    val dp: Dp get() = value
    val size: Dp get() = value
    val asDp: Dp get() = value

    @JvmName("dpValue")
    fun getDp(): Dp = value
}
