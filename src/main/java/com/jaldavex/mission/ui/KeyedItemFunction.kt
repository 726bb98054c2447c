/*
 * Maps a list position to the key computed for the item stored there.
 */
package com.jaldavex.mission.ui

private class KeyedItemFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
