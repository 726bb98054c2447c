/*
 * Plain Java-callable wrappers around the Compose font and text style factories. The file JvmName
 * gathers them as static methods of one TypographyFactories class. Each wrapper has a fixed
 * JvmName, so Java calls it by that name with no suffix.
 */
@file:JvmName("TypographyFactories")

package app.ui.colors

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/*
 * Java-callable forms of the Compose factories Typography.java calls: their own JVM forms take
 * value-class arguments (mangled names) or are synthetic default-argument bridges.
 */

@JvmName("normalStyle")
fun normalStyle(): FontStyle = FontStyle.Normal

@JvmName("italicStyle")
fun italicStyle(): FontStyle = FontStyle.Italic

/**
 * This overload reads a font resource with a fixed weight and style and no variation settings.
 */
@JvmName("font")
fun font(resId: Int, weight: FontWeight, style: FontStyle): Font = Font(resId, weight, style)

/**
 * The opt-in is needed because the Font overload that takes variation settings is experimental.
 * Both font overloads share one JVM name, and Java tells them apart by their parameter lists.
 */
@OptIn(ExperimentalTextApi::class)
@JvmName("font")
fun font(resId: Int, weight: FontWeight, style: FontStyle, variationSettings: FontVariation.Settings): Font =
    Font(resId, weight, style, variationSettings = variationSettings)

/**
 * Only these five fields are set; every other TextStyle field keeps its Compose default.
 */
@JvmName("textStyle")
fun textStyle(fontSize: TextUnit, fontWeight: FontWeight, fontStyle: FontStyle, fontFamily: FontFamily, lineHeight: TextUnit): TextStyle =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontStyle = fontStyle, fontFamily = fontFamily, lineHeight = lineHeight)
