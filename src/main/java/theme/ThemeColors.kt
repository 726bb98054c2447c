/*
 * Defines a fixed private palette of ARGB colours and a Colors extension that gives the disabled
 * content colour.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * The alpha byte is zero, so this is fully transparent even though the colour channels are white.
 */
private val TransparentWhite = Color(0x00FFFFFF)
private val White = Color(0xFFFFFFFF)
private val Grey100 = Color(0xFFF7F8FA)
private val Grey200 = Color(0xFFE8E9EB)
private val Grey300 = Color(0xFFC9CBCB)
private val Grey400 = Color(0xFF999999)
private val Grey500 = Color(0xFF666666)
private val Grey600 = Color(0xFF4D4D4F)
private val Grey700 = Color(0xFF292929)
private val Grey800 = Color(0xFF111111)
private val Yellow = Color(0xFFFFCC00)
private val Amber = Color(0xFFFFB800)
private val Orange = Color(0xFFFE8000)
private val RedOrange = Color(0xFFFF3C00)
private val Red = Color(0xFFFF3C3C)
private val DarkRed = Color(0xFFD2161E)
private val Crimson = Color(0xFFE10014)
private val DeepRed = Color(0xFFB40307)
/**
 * Partial alpha makes this blue show what lies beneath.
 */
private val TranslucentBlue = Color(0x65009EE2)
private val Blue = Color(0xFF009EE2)
private val DarkBlue = Color(0xFF007AAF)
private val RoyalBlue = Color(0xFF2472D9)
private val Green = Color(0xFF5FC626)
private val LightRed = Color(0xFFFEE2E2)
private val LightYellow = Color(0xFFFFF5CC)
private val LightGreen = Color(0xFFCDF2B8)
/**
 * Same value as Grey200, kept under a separate name.
 */
private val BorderGrey = Color(0xFFE8E9EB)

/**
 * Always the same colour; the palette flag is read but does not change the result.
 */
public val Colors.disabledContentColor: Color
  get() {
    isLight
    // The getter has no backing field, so a new Color value is built on every access.
    return Color(0xFFC4C4C4)
  }
