package designsystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the circular progress indicator.
 */
enum class ProgressSize(val dp: Dp) {
    Medium(32.dp)
}
