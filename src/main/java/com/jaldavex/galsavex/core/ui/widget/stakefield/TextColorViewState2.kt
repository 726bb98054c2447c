/*
 * Visibility, colour and optional text for one styled text element.
 */
package com.jaldavex.galsavex.core.ui.widget.stakefield

data class TextColorViewState(
    val visible: Boolean,
    val color: Int = 0,
    val text: CharSequence? = null,
)
