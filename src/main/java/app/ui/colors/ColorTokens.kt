/*
 * Declares the screens' colour tokens as Colors extensions. Most are ARGB literal pairs picked by
 * isLight, some are fixed literals, and the rest delegate through aliased imports to same-named
 * declarations in theme, designsystem or colors. Tokens are a mix of properties and functions, so
 * switching a token's form changes every call site. preLiveColor alone takes Colors as a plain
 * argument instead of as a receiver.
 */
package app.ui.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import colors.footerTextColor as colorsFooterTextColor
import colors.lostColor as colorsLostColor
import designsystem.cardBackgroundColor as designsystemCardBackgroundColor
import designsystem.chipSelectedBackground as designsystemChipSelectedBackground
import designsystem.chipSelectedText as designsystemChipSelectedText
import designsystem.descriptionText as designsystemDescriptionText
import designsystem.subtitleColor as designsystemSubtitleColor
import designsystem.titleText as designsystemTitleText
import theme.backgroundColor as themeBackgroundColor
import theme.bannerBackground as themeBannerBackground
import theme.bannerText as themeBannerText
import theme.bodyColor as themeBodyColor
import theme.bodyText as themeBodyText
import theme.borderColor as themeBorderColor
import theme.cardBackground as themeCardBackground
import theme.cardContent as themeCardContent
import theme.contentPrimary as themeContentPrimary
import theme.defaultTextColor as themeDefaultTextColor
import theme.dividerColor as themeDividerColor
import theme.headlineText as themeHeadlineText
import theme.iconBackground as themeIconBackground
import theme.iconColor as themeIconColor
import theme.iconPrimary as themeIconPrimary
import theme.iconTint as themeIconTint
import theme.liveColor as themeLiveColor
import theme.overlay as themeOverlay
import theme.primaryTextColor as themePrimaryTextColor
import theme.screenBackground as themeScreenBackground
import theme.sectionBackground as themeSectionBackground
import theme.surfaceColor as themeSurfaceColor
import theme.tabRowBackground as themeTabRowBackground
import theme.textDefault as themeTextDefault
import theme.textPrimary as themeTextPrimary
import theme.textSecondary as themeTextSecondary
import theme.titleColor as themeTitleColor

/*
 * The colour tokens the screens read from MaterialTheme.colors. Each gives its light value when
 * Colors.isLight and its dark value otherwise. Tokens that another package already declares
 * under the same name are read from there.
 */

val Colors.accentTextColor: Color
    get() = Color(0xFF009EE2)

/**
 * The alias lets this extension share the name backgroundColor while its getter still reaches
 * theme's declaration; isLight plays no part here.
 */
val Colors.backgroundColor: Color
    get() = themeBackgroundColor

/**
 * Pair 0xFFE8E9EB in light and 0xFF292929 in dark, matching ColorScheme's altBackgroundColor.
 */
fun Colors.backgroundDefaultRaised(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * Same pair as backgroundDefaultRaised, declared as its own literal.
 */
fun Colors.backgroundInversePressed(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

val Colors.bannerBackground: Color
    get() = themeBannerBackground

val Colors.bannerText: Color
    get() = themeBannerText

/**
 * These are functions, not properties, so callers write colors.betHeaderBackground().
 */
fun Colors.betHeaderBackground(): Color = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

fun Colors.betHeaderTextColor(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.bodyColor: Color
    get() = themeBodyColor

val Colors.bodyText: Color
    get() = themeBodyText

/**
 * The main content pair 0xFF111111/0xFFFFFFFF, which many text tokens in this file repeat.
 */
val Colors.bonusColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.borderColor: Color
    get() = themeBorderColor

val Colors.brand100: Color
    get() = Color(0xFF009EE2)

/**
 * There are two card background tokens with different sources: this one reads theme, while
 * cardBackgroundColor reads designsystem, so they can differ.
 */
val Colors.cardBackground: Color
    get() = themeCardBackground

val Colors.cardBackgroundColor: Color
    get() = designsystemCardBackgroundColor

/**
 * Returns whatever theme's cardContent gives when called here; no pair is chosen in this file.
 */
fun Colors.cardContent(): Color = themeCardContent()

val Colors.cashoutColor: Color
    get() = Color(0xFFE10014)

/**
 * Chip background and divider are literal pairs here, while the selected chip tokens come from
 * designsystem.
 */
val Colors.chipBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.chipDivider: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.chipSelectedBackground: Color
    get() = designsystemChipSelectedBackground

val Colors.chipSelectedText: Color
    get() = designsystemChipSelectedText

val Colors.chipText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.color65: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.compactTimerColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.contentPrimary: Color
    get() = themeContentPrimary

/**
 * contentSecondary and contentTertiary use the same two values in opposite order: light mode gives
 * 0xFF666666 for one and 0xFF999999 for the other.
 */
val Colors.contentSecondary: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.contentTertiary: Color
    get() = if (isLight) Color(0xFF999999) else Color(0xFF666666)

val Colors.ctaBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.darkGrey: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.defaultBackground: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.defaultTextColor: Color
    get() = themeDefaultTextColor

val Colors.defaultTimerColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.descriptionText: Color
    get() = designsystemDescriptionText

val Colors.dimTextColor: Color
    get() = if (isLight) Color(0xFF999999) else Color(0xFF666666)

val Colors.dividerColor: Color
    get() = themeDividerColor

val Colors.emphasisText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.emphasizedTitleText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.footerBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * The function form of footerBackground's pair; the two are separate literals.
 */
fun Colors.footerBackgroundColor(): Color = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.footerTextColor: Color
    get() = colorsFooterTextColor

/**
 * The dark value 0xFFFFCC00 replaces the usual 0xFFFFFFFF, while light mode keeps 0xFF111111.
 */
fun Colors.freebetLabel(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFCC00)

val Colors.fullScreenBackground: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

/**
 * Fixed; the same literal as ColorScheme's warning backgrounds.
 */
val Colors.goldColor: Color
    get() = Color(0xFFFFB800)

val Colors.headlineText: Color
    get() = themeHeadlineText

/**
 * Fixed; shared with tabLabelHighlighted and ColorScheme's highlightBackground.
 */
val Colors.highlightTextColor: Color
    get() = Color(0xFFFFCC00)

val Colors.iconBackground: Color
    get() = themeIconBackground

val Colors.iconColor: Color
    get() = themeIconColor

val Colors.iconPrimary: Color
    get() = themeIconPrimary

val Colors.iconTint: Color
    get() = themeIconTint

/**
 * Fixed 0xFF009EE2, as are indicatorColor, progressColor and preLiveScoreBackground.
 */
val Colors.inProgressColor: Color
    get() = Color(0xFF009EE2)

val Colors.indicatorColor: Color
    get() = Color(0xFF009EE2)

/**
 * Dark mode gives 0xFFE10014, the literal also used by cashoutColor and liveScoreTextColor; light
 * mode gives 0xFFFEE2E2.
 */
val Colors.liveBackground: Color
    get() = if (isLight) Color(0xFFFEE2E2) else Color(0xFFE10014)

val Colors.liveColor: Color
    get() = themeLiveColor

/**
 * The live score background and text are both fixed, so isLight changes neither.
 */
val Colors.liveScoreBackground: Color
    get() = Color(0xFF111111)

val Colors.liveScoreTextColor: Color
    get() = Color(0xFFE10014)

val Colors.lostColor: Color
    get() = colorsLostColor

val Colors.neutralColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

/**
 * A function with the main content pair.
 */
fun Colors.onSurfaceColor(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.overlay: Color
    get() = themeOverlay

val Colors.p1: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.periodNameColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.placeholderTextColor: Color
    get() = if (isLight) Color(0xFF999999) else Color(0xFF666666)

/**
 * Takes Colors as an ordinary parameter, so callers write preLiveColor(colors); it returns
 * 0xFF009EE2 for any Colors passed in.
 */
fun preLiveColor(colors: Colors): Color = Color(0xFF009EE2)

val Colors.preLiveScoreBackground: Color
    get() = Color(0xFF009EE2)

val Colors.primaryTextColor: Color
    get() = themePrimaryTextColor

val Colors.progressColor: Color
    get() = Color(0xFF009EE2)

/**
 * Same pair as ColorScheme's basicBackgroundColor.
 */
val Colors.rankBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.rankDividerColor: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.scoreboardBorderColor: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.scoreboardTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.screenBackground: Color
    get() = themeScreenBackground

/**
 * A literal pair, while screenBackground delegates to theme; the two are separate values.
 */
val Colors.screenBackgroundColor: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.secondaryTextColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.sectionBackground: Color
    get() = themeSectionBackground

val Colors.selectedBackgroundColor: Color
    get() = Color(0xFF009EE2)

/**
 * Fixed 0xFFFFFFFF, while unselectedIconColor switches with isLight.
 */
val Colors.selectedIconColor: Color
    get() = Color(0xFFFFFFFF)

/**
 * Light mode gives 0xFF0076A8, a literal found nowhere else in these files; dark mode gives
 * 0xFF009EE2.
 */
val Colors.selectedTitleColor: Color
    get() = if (isLight) Color(0xFF0076A8) else Color(0xFF009EE2)

/**
 * Of the four selection label functions, lost and won are fixed, while not-set and other share
 * 0xFF666666/0xFF999999.
 */
fun Colors.selectionLabelLost(): Color = Color(0xFFE10014)

fun Colors.selectionLabelNotSet(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

fun Colors.selectionLabelOther(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

fun Colors.selectionLabelWon(): Color = Color(0xFF5FC626)

val Colors.slipBackgroundColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.subFilterIconTint: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.subtitleColor: Color
    get() = designsystemSubtitleColor

val Colors.surfaceColor: Color
    get() = themeSurfaceColor

val Colors.tabBarBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.tabLabelDefault: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.tabLabelHighlighted: Color
    get() = Color(0xFFFFCC00)

val Colors.tabRowBackground: Color
    get() = themeTabRowBackground

/**
 * Fixed 0xFFFFFFFF in both modes.
 */
val Colors.tertiary_emphasis_text: Color
    get() = Color(0xFFFFFFFF)

/**
 * Returns theme's textDefault result; nothing is chosen here.
 */
fun Colors.textDefault(): Color = themeTextDefault()

fun Colors.textEnded(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textPrimary: Color
    get() = themeTextPrimary

val Colors.textSecondary: Color
    get() = themeTextSecondary

fun Colors.textVariant(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.titleColor: Color
    get() = themeTitleColor

val Colors.titleText: Color
    get() = designsystemTitleText

/**
 * The tree functions give the same values as the selectionLabel functions; editing one set leaves
 * the other unchanged.
 */
fun Colors.treeLost(): Color = Color(0xFFE10014)

fun Colors.treeNotSet(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

fun Colors.treeOther(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

fun Colors.treeWon(): Color = Color(0xFF5FC626)

/**
 * The alpha byte 0x99 sits over zero colour channels, so this overlay is partly see-through in
 * both modes.
 */
val Colors.tutorialOverlayBackgroundColor: Color
    get() = Color(0x99000000)

val Colors.unselectedBackgroundColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.unselectedIconColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.unselectedTitleColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Fixed; the same literal as selectionLabelWon, treeWon and ColorScheme's positive banner icon and
 * text.
 */
val Colors.winningsColor: Color
    get() = Color(0xFF5FC626)
