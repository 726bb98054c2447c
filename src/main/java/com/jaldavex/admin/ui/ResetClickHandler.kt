/*
 * Wraps a reset callback as a click handler, calling it once per invoke.
 */
package com.jaldavex.admin.ui

internal class ResetClickHandler(
    private val onResetAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onResetAction()
    }
}
