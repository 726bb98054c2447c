/*
 * An internal () -> Unit action, visible across the module, whose invoke does nothing.
 */
package com.jaldavex.toolbar

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
