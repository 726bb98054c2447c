/*
 * Sealed markers each expose their strings as a list: one value for a string marker, an opening
 * and a closing tag for a tag marker.
 */
package com.jaldavex.compose.extensions

sealed class Marker {
    abstract val values: Collection<String>

    data class StringMarker(val value: String) : Marker() {
        override val values: Collection<String>
            get() = listOf(value)
    }

    data class TagMarker(private val tag: String) : Marker() {
        override val values: Collection<String>
            get() = listOf("<${tag}>", "</${tag}>")
    }
}
