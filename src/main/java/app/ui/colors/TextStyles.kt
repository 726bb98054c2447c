/*
 * Gives the app's text styles. Most forward to the theme package's style of the same name,
 * imported under an alias so the local name does not clash; heading6 and inProgressTextStyle are
 * built here. Each one keeps the theme's form: a theme function stays a function and a theme
 * property becomes a getter.
 */
package app.ui.colors

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.body14Medium as themeBody14Medium
import theme.body14Regular as themeBody14Regular
import theme.body16Medium as themeBody16Medium
import theme.body16Regular as themeBody16Regular
import theme.caption12Medium as themeCaption12Medium
import theme.caption12Regular as themeCaption12Regular
import theme.title16Regular as themeTitle16Regular
import theme.title16Semibold as themeTitle16Semibold
import theme.title22Default as themeTitle22Default
import theme.title22Regular as themeTitle22Regular

/*
 * Text styles named by size and weight (body16Medium is 16sp medium) or by use. Styles that another
 * package already declares under the same name are read from there.
 */

fun body14Medium(): TextStyle = themeBody14Medium()

fun body14Regular(): TextStyle = themeBody14Regular()

fun body16Medium(): TextStyle = themeBody16Medium()

/**
 * The getter has no backing field, so each access reads the theme's current value instead of
 * keeping a copy.
 */
val body16Regular: TextStyle
    get() = themeBody16Regular

val caption12Medium: TextStyle
    get() = themeCaption12Medium

val caption12Regular: TextStyle
    get() = themeCaption12Regular

/**
 * Built once when the file is loaded, unlike the forwarding members; its line height leaves 4sp
 * over the 20sp font size.
 */
val heading6: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold)

/**
 * Built once like heading6, with a normal weight and 6sp of line height over the 14sp font size.
 */
val inProgressTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val title16Regular: TextStyle
    get() = themeTitle16Regular

fun title16Semibold(): TextStyle = themeTitle16Semibold()

fun title22Default(): TextStyle = themeTitle22Default()

fun title22Regular(): TextStyle = themeTitle22Regular()
