/*
 * Extension colours on Material Colors that the screens read. Some delegate to tokens of the same
 * name in the theme and design system packages. Most of the others pick a light or dark value from
 * Colors.isLight, and a few keep one value in both themes.
 */
package colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import designsystem.marketBackground as designsystemMarketBackground
import theme.backgroundColor as themeBackgroundColor
import theme.bodyColor as themeBodyColor
import theme.cardBackground as themeCardBackground
import theme.dividerColor as themeDividerColor
import theme.iconColor as themeIconColor
import theme.iconTint as themeIconTint
import theme.primaryTextColor as themePrimaryTextColor
import theme.titleColor as themeTitleColor
import theme.titleTextColor as themeTitleTextColor

/*
 * The colour tokens the screens read from MaterialTheme.colors. Each gives its light value when
 * Colors.isLight and its dark value otherwise. Tokens that another package already declares
 * under the same name are read from there.
 */

val Colors.backgroundColor: Color
    get() = themeBackgroundColor

val Colors.bodyColor: Color
    get() = themeBodyColor

val Colors.cardBackground: Color
    get() = themeCardBackground

/**
 * Has the same light and dark values as secondaryColor, otherStatusLabel, notSetColor and
 * otherColor.
 */
val Colors.defaultLabel: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.dividerColor: Color
    get() = themeDividerColor

val Colors.footerTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Shares its values with singleOddsBackground; footerTextColor, onPrimaryPrimary and
 * singleOddsText likewise share one pair.
 */
val Colors.headerBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.iconColor: Color
    get() = themeIconColor

val Colors.iconTint: Color
    get() = themeIconTint

/**
 * Holds one value for both themes, the same as lostLabel; isLight is not read.
 */
val Colors.lostColor: Color
    get() = Color(0xFFE10014)

val Colors.lostLabel: Color
    get() = Color(0xFFE10014)

val Colors.marketBackground: Color
    get() = designsystemMarketBackground

/**
 * Plain function rather than an extension, so the caller passes the Colors in; it returns
 * defaultLabel's values.
 */
fun notSetColor(colors: Colors): Color = if (colors.isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.onPrimaryPrimary: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

fun otherColor(colors: Colors): Color = if (colors.isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.otherStatusLabel: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.primaryTextColor: Color
    get() = themePrimaryTextColor

val Colors.secondaryColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.singleOddsBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.singleOddsText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.titleColor: Color
    get() = themeTitleColor

val Colors.titleTextColor: Color
    get() = themeTitleTextColor

/**
 * Takes colors but returns the same value in either theme, as wonLabel does.
 */
fun wonColor(colors: Colors): Color = Color(0xFF5FC626)

val Colors.wonLabel: Color
    get() = Color(0xFF5FC626)
