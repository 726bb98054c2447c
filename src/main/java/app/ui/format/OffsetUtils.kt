package app.ui.format

import android.content.Context
import geometry.PackedOffset
import geometry.PackedOffsets

object OffsetUtils {
    @JvmStatic
    fun offsetByHalfSize(offset: Long, context: Context): Long {
        // Integer halving truncates odd sizes, so 9 px gives 4.
        val size = context.resources.getDimensionPixelSize(R.dimen.dimen_8dp) / 2
        val halfSizeOffset = PackedOffsets.of(size, size)
        // Moves both coordinates back by that half size.
        return PackedOffsets.of(PackedOffset.getX(offset) - PackedOffset.getX(halfSizeOffset), PackedOffset.getY(offset) - PackedOffset.getY(halfSizeOffset))
    }
}
