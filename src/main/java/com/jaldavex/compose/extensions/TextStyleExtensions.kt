package com.jaldavex.compose.extensions

import androidx.compose.ui.text.TextStyle
import app.ui.colors.Typography

/**
 * The style drawn in the app's own font family (the one [Typography]'s styles use); size, weight,
 * line height and the other attributes are kept.
 */
fun TextStyle.jaldavexTextStyle(): TextStyle = copy(fontFamily = Typography.createFontFamily())

/** The same style in bold, for the emphasized part of a text. */
fun TextStyle.emphasized(): TextStyle = copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
