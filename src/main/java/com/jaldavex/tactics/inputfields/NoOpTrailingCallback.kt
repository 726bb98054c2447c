/*
 * A trailing callback stub whose invoke does nothing and returns Unit.
 */
package com.jaldavex.tactics.inputfields

internal object NoOpTrailingCallback : () -> Unit {
    override fun invoke() { }
}
