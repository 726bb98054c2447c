/*
 * Reports the field as enabled in every state except DISABLED.
 */
package com.jaldavex.tactics.inputfields

internal class IsEnabledCheck(private val specs: InputFieldSpecs) : () -> Boolean {
    override fun invoke(): Boolean {
        return specs.state != InputFieldState.DISABLED
    }
}
