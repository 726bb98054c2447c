/*
 * Content type function that returns null for any item passed in.
 */
package com.jaldavex.admin.ui

internal object NullContentTypeFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
