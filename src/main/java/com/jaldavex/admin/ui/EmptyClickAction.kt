/*
 * A shared no-op click callback for places that need a () -> Unit handler.
 */
package com.jaldavex.admin.ui

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {}
}
