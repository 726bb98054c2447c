package com.jaldavex.compose.extensions

/**
 * Pads a time unit to two digits, so 5 reads "05" (CountDownProvider).
 */
object NumberPadder {
    fun pad(value: Int): String = "%02d".format(value)
}
