/*
 * Holds a text together with the style pairs and image marker pairs meant for it.
 */
package com.jaldavex.compose.extensions

import com.jaldavex.compose.extensions.Marker.StringMarker

data class AnnotatedStringState(
    val text: String = "",
    val uiStyles: List<Pair<Marker, UiStyle>> = emptyList(),
    val embeddedImages: List<Pair<StringMarker, EmbeddedImage>> = emptyList(),
)
