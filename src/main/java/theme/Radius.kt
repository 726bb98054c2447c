package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner radii of cards, sheets and buttons, smallest to largest.
 */
enum class Radius(val value: Dp) {
    Xsmall(2.dp),
    Small(4.dp),
    Medium(8.dp),
    Intermediate(12.dp),
    Large(16.dp),
    Xlarge(24.dp),
    ;

    /** The radius as Kotlin callers read it, as Spacing's dp. */
    val dp: Dp get() = value

    /** The same radius under the name Spacing also gives it. */
    val size: Dp get() = value
}
