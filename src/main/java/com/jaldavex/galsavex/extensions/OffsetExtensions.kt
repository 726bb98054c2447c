package com.jaldavex.galsavex.extensions

import android.util.Pair
import androidx.compose.ui.unit.IntOffset

/**
 * The offset as an (x, y) pair of whole pixels, the Kotlin form of BetSlipExtensionsKt.toPair;
 * every caller hands it on as a Pair<Int, Int> coin location.
 */
fun IntOffset.toPair(): Pair<Int, Int> = Pair(x, y)
