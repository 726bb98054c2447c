package com.jaldavex.tactics.odds

import androidx.compose.ui.graphics.a5_2
import androidx.compose.ui.graphics.h4_2
import androidx.compose.ui.graphics.w0_2
import i0.c_2
import i1.d_2
import i1.t_2

/**
 * On the left, leading corners are square; on the right, trailing corners are square; centred
 * rounds both sides by offset.
 */
internal class OddsPositionShape(
    private val oddsPosition: OddsAlignment,
    private val size: Float,
    private val offset: Float,
) : a5_2 {

    /**
     * Here size is the layout size, while this.size is the radius value converted against it.
     */
    override fun a(size: Long, layoutDirection: t_2, density: d_2): h4_2 {
        val path = w0_2.a()
        val trailingCorner = when (oddsPosition) {
            OddsAlignment.LEFT -> c_2.b(offset).a(size, density)
            OddsAlignment.CENTER -> c_2.b(offset).a(size, density)
            OddsAlignment.RIGHT -> 0f
        }
        val leadingCorner = when (oddsPosition) {
            OddsAlignment.LEFT -> 0f
            OddsAlignment.CENTER -> c_2.b(offset).a(size, density)
            OddsAlignment.RIGHT -> c_2.b(offset).a(size, density)
        }
        // Corner sizes of both sides depend on where the odds are placed.
        addOddsOutline(path, size, leadingCorner, trailingCorner, c_2.b(this.size).a(size, density))
        path.close()
        return h4_2.a_2(path)
    }
}
