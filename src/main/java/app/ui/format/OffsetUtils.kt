/*
 * Subtracts half a dimension's pixel size from both coordinates, dropping any remainder: at 16 px,
 * (40, 40) becomes (32, 32).
 */
package app.ui.format

import android.content.Context
import androidx.compose.ui.unit.IntOffset

object OffsetUtils {
    @JvmStatic
    fun offsetByHalfSize(offset: IntOffset, context: Context): IntOffset {
        val size = context.resources.getDimensionPixelSize(R.dimen.dimen_8dp) / 2
        val halfSizeOffset = IntOffset(size, size)
        return IntOffset(offset.x - halfSizeOffset.x, offset.y - halfSizeOffset.y)
    }
}
