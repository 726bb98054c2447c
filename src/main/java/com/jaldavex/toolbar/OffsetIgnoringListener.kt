/*
 * A private (Offset) -> Unit callback that leaves the offset unused.
 */
package com.jaldavex.toolbar

import androidx.compose.ui.geometry.Offset

private object OffsetIgnoringListener : (Offset) -> Unit {

    override fun invoke(offset: Offset) = Unit
}
