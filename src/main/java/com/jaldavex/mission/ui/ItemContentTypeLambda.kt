/*
 * Maps an item index to a content type via the supplied function.
 */
package com.jaldavex.mission.ui

class ItemContentTypeLambda(
    private val items: List<Pair<Any, Any?>>,
    private val contentType: (Pair<Any, Any?>) -> Any?
) {
    fun contentTypeAt(index: Int): Any? {
        return contentType(items[index])
    }
}
