/*
 * Supplies a () -> Boolean callback whose every call returns true.
 */
package com.jaldavex.toolbar

private object AlwaysTrueProvider : () -> Boolean {

    override fun invoke(): Boolean = true
}
