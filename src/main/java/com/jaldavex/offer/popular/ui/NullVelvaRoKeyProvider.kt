/*
 * Key function for lazy list items that returns null for every item passed in.
 */
package com.jaldavex.offer.popular.ui

object NullVelvaRoKeyProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
