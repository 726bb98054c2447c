/*
 * A dismiss callback whose invoke returns at once without side effects.
 */
package com.jaldavex.tactics.inputfields

internal object NoOpDismissCallback : () -> Unit {
    override fun invoke() { }
}
