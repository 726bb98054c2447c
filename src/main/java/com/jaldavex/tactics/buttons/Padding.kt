package com.jaldavex.tactics.buttons

/**
 * ButtonView's content padding in pixels, in start, top, end, bottom order.
 */
internal data class Padding(
    val start: Int,
    val top: Int,
    val end: Int,
    val bottom: Int,
)
