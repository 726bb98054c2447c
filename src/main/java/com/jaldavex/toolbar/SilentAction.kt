/*
 * A private () -> Unit action whose invoke is empty.
 */
package com.jaldavex.toolbar

private object SilentAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
