/*
 * An internal () -> Unit action whose invoke has no effect.
 */
package com.jaldavex.toolbar

internal object IgnoredAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
