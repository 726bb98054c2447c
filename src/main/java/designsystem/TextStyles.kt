/*
 * Compose TextStyle values for the design system, in three forms: vals built once when this file's
 * top-level properties are initialised, functions that build or fetch a style on every call, and
 * getters that read a theme property on every access. Each name that theme also declares is
 * imported under a theme-prefixed alias so it can be declared again here, and callers must match
 * the form used, writing body14Medium() but body16Regular. Many styles named by use hold the same
 * 14sp on 20sp normal values; TextStyle compares by value, so they are equal though separate
 * objects.
 */
package designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.body14Medium as themeBody14Medium
import theme.body14Regular as themeBody14Regular
import theme.body16Medium as themeBody16Medium
import theme.body16Regular as themeBody16Regular
import theme.bodyDefault as themeBodyDefault
import theme.caption12Medium as themeCaption12Medium
import theme.caption12Regular as themeCaption12Regular
import theme.headline28Semibold as themeHeadline28Semibold
import theme.label10Regular as themeLabel10Regular
import theme.labelTextStyle as themeLabelTextStyle
import theme.sectionTitleStyle as themeSectionTitleStyle
import theme.subtitle18Regular as themeSubtitle18Regular
import theme.title16Semibold as themeTitle16Semibold
import theme.title22Default as themeTitle22Default
import theme.title22Semibold as themeTitle22Semibold
import theme.titleStyle as themeTitleStyle

/*
 * Text styles named by size and weight (body16Medium is 16sp medium) or by use. Styles that another
 * package already declares under the same name are read from there.
 */

val badgeTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * The banner subtitle and title hold identical values, 16sp on a 20sp line at normal weight, but
 * changing one leaves the other as it is.
 */
val bannerSubtitleStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val bannerTitleStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val baseTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Calls theme's function again on each call, so this file keeps no copy of the style.
 */
fun body14Medium(): TextStyle = themeBody14Medium()

fun body14Regular(): TextStyle = themeBody14Regular()

fun body16Medium(): TextStyle = themeBody16Medium()

/**
 * A getter rather than an initialiser: the theme value is read on every access instead of being
 * copied once when this file's properties are set up.
 */
val body16Regular: TextStyle
    get() = themeBody16Regular

val bodyDefault: TextStyle
    get() = themeBodyDefault

val bodyTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val bonusValueTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Unlike the vals around it, this builds a new TextStyle on every call.
 */
fun boostTitleStyle(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val caption12Medium: TextStyle
    get() = themeCaption12Medium

val caption12Regular: TextStyle
    get() = themeCaption12Regular

fun captionTextStyle(): TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)

val descriptionBodyStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val descriptionStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val descriptionTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val descriptionTitleStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val detailTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

/**
 * Line heights run above the font size: 106sp on 114sp here, and 46sp on 52sp in the next style.
 */
val display106Regular: TextStyle = TextStyle(fontSize = 106.sp, lineHeight = 114.sp, fontWeight = FontWeight.Normal)

val display46Semibold: TextStyle = TextStyle(fontSize = 46.sp, lineHeight = 52.sp, fontWeight = FontWeight.SemiBold)

fun headline28Semibold(): TextStyle = themeHeadline28Semibold()

/**
 * Each call builds a fresh 10sp style on a 12sp line; only the regular weight of this size comes
 * from theme.
 */
fun label10Bold(): TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Bold)

fun label10Medium(): TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Medium)

fun label10Regular(): TextStyle = themeLabel10Regular()

val labelTextStyle: TextStyle
    get() = themeLabelTextStyle

val legendTextStyle: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)

val modalMessageTextStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val multiplusValueTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val oddsTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val sectionTitleStyle: TextStyle
    get() = themeSectionTitleStyle

val sliderBoundTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val sliderLabelTextStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

val subtitle18Regular: TextStyle
    get() = themeSubtitle18Regular

val tabLabelStyle: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)

fun title16Medium(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)

fun title16Semibold(): TextStyle = themeTitle16Semibold()

fun title22Default(): TextStyle = themeTitle22Default()

val title22Semibold: TextStyle
    get() = themeTitle22Semibold

val titleStyle: TextStyle
    get() = themeTitleStyle

/**
 * Fixed here at 22sp on 28sp semibold, independent of titleStyle above, which follows theme.
 */
val titleTextStyle: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.SemiBold)
