/*
 * A shared callback object whose invoke does nothing, usable as a default action.
 */
package com.jaldavex.tactics.inputfields

internal object NoOpCallback : () -> Unit {
    override fun invoke() { }
}
