/*
 * A clear callback that does nothing, as one object shared by all users.
 */
package com.jaldavex.tactics.inputfields

internal object NoOpClearCallback : () -> Unit {
    override fun invoke() { }
}
