/*
 * Holds the icon resource ids, the cell type and the initially selected index for
 * SegmentedButtonRow.
 */
package com.jaldavex.tactics.segmentedbutton

import app.immutable.ValidationMessages

public data class SegmentedButtonViewState(
    val icons: ValidationMessages<Int>,
    val type: SegmentedButtonType = SegmentedButtonType.EMBEDDED,
    val selectedIndex: Int = 0,
)
