/*
 * A focus callback stub; calling it has no effect on any state.
 */
package com.jaldavex.tactics.inputfields

internal object NoOpFocusCallback : () -> Unit {
    override fun invoke() { }
}
