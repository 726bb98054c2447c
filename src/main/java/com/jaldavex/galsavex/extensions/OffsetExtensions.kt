package com.jaldavex.galsavex.extensions

import androidx.compose.ui.geometry.Offset

/**
 * The offset as an (x, y) pair, the Kotlin form of GalsaVexExtensionsKt.toPair.
 */
fun Offset.toPair(): Pair<Float, Float> = Pair(x, y)
