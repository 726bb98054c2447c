/*
 * Pairs a string id with a drawable resource and optional tint.
 */
package com.jaldavex.compose.extensions

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class EmbeddedImage(
    val id: String,
    @DrawableRes val drawableRes: Int,
    val tint: Color? = null
)
