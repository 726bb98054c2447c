/*
 * A private () -> Unit action whose invoke has an empty body.
 */
package com.jaldavex.toolbar

private object DoNothingAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
