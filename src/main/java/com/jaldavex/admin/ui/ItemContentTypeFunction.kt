/*
 * Adapts a per-item content type function to an index-based one by passing items[index] to it.
 */
package com.jaldavex.admin.ui

internal class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
