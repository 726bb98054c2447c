package com.jaldavex.compose.extensions

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle

/**
 * The app's form of a design-system text style: without the legacy font padding, so the text box
 * keeps the style's own line height.
 */
fun TextStyle.jaldavexTextStyle(): TextStyle =
    merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
