/*
 * Composes the block with the value only when the visibility is Visible; otherwise it composes
 * nothing.
 */
package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import visibility.Visibility

@Composable
fun <T> Visibility<T>.ifVisible(
    block: @Composable (T) -> Unit,
) {
    if (this is Visibility.Visible) {
        block(value)
    }
}
