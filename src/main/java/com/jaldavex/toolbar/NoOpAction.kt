/*
 * A private () -> Unit action; calling it does nothing.
 */
package com.jaldavex.toolbar

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
