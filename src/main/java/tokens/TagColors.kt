/*
 * Each function maps a Material Colors to a Compose Color and reads the parameter only through
 * isLight, except scoreBackground. The functions that return one fixed value ignore the parameter.
 * Text functions return their tint, and some backgrounds reuse another function, so each such pair
 * always changes together. For example, positiveText on a light palette calls positiveTint, whose
 * isLight branch gives 0xFF0A8A3E.
 */
package tokens

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import theme.scoreBackground as themeScoreBackground

/*
 * The tag colours: tints and texts drawn on the alternative (light) tag backgrounds, and the tag
 * backgrounds themselves. Each gives its light value when Colors.isLight and its dark value
 * otherwise.
 */

fun onSolidContent(colors: Colors): Color = Color(0xFFFFFFFF)

/**
 * Each Text function below returns its tint unchanged, so editing a tint also changes the matching
 * text colour.
 */
fun neutralTint(colors: Colors): Color = if (colors.isLight) Color(0xFF6B6B6B) else Color(0xFFB3B3B3)

fun neutralText(colors: Colors): Color = neutralTint(colors)

fun neutralAltTint(colors: Colors): Color = if (colors.isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

fun neutralAltText(colors: Colors): Color = neutralAltTint(colors)

fun positiveTint(colors: Colors): Color = if (colors.isLight) Color(0xFF0A8A3E) else Color(0xFF3DD47A)

fun positiveText(colors: Colors): Color = positiveTint(colors)

fun warningTint(colors: Colors): Color = if (colors.isLight) Color(0xFFD96C00) else Color(0xFFFFA63D)

fun warningText(colors: Colors): Color = warningTint(colors)

fun negativeTint(colors: Colors): Color = if (colors.isLight) Color(0xFFD0021B) else Color(0xFFFF5A6E)

fun negativeText(colors: Colors): Color = negativeTint(colors)

fun informationTint(colors: Colors): Color = if (colors.isLight) Color(0xFF0070C9) else Color(0xFF4DB0FF)

fun informationText(colors: Colors): Color = informationTint(colors)

/**
 * Same value for light and dark, like onSolidContent; colors is not read.
 */
fun importantTint(colors: Colors): Color = Color(0xFFFFFFFF)

fun importantAltTint(colors: Colors): Color = if (colors.isLight) Color(0xFF7A2ED6) else Color(0xFFB58CFF)

fun importantAltText(colors: Colors): Color = importantAltTint(colors)

fun altBackground(colors: Colors): Color = if (colors.isLight) Color(0xFFF2F2F2) else Color(0xFF333333)

fun neutralBackground(colors: Colors): Color = if (colors.isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

/**
 * The solid backgrounds give one value for both themes. positiveBackground equals the light
 * positiveTint, and the same holds for warningBackground, negativeBackground and
 * informationBackground with their tints, and for importantBackground with importantAltTint.
 */
fun positiveBackground(colors: Colors): Color = Color(0xFF0A8A3E)

fun positiveSoftBackground(colors: Colors): Color = if (colors.isLight) Color(0xFFE3F6EA) else Color(0xFF1E3D2A)

fun warningBackground(colors: Colors): Color = Color(0xFFD96C00)

fun negativeBackground(colors: Colors): Color = Color(0xFFD0021B)

fun informationBackground(colors: Colors): Color = Color(0xFF0070C9)

fun importantBackground(colors: Colors): Color = Color(0xFF7A2ED6)

fun importantAltBackground(colors: Colors): Color = if (colors.isLight) Color(0xFFF1E9FC) else Color(0xFF2E2240)

fun cashoutBackground(colors: Colors): Color = Color(0xFF00A36C)

fun superLiveBackground(colors: Colors): Color = Color(0xFF111111)

fun cancelledBackground(colors: Colors): Color = Color(0xFF8C8C8C)

/**
 * Follows altBackground, so it switches with isLight even though cancelledBackground does not.
 */
fun cancelledAltBackground(colors: Colors): Color = altBackground(colors)

fun strongBackground(colors: Colors): Color = if (colors.isLight) Color(0xFF111111) else Color(0xFF3A3A3A)

/**
 * Reads the theme's scoreBackground extension property, imported under another name because this
 * top-level function is also called scoreBackground.
 */
fun scoreBackground(colors: Colors): Color = colors.themeScoreBackground
