/*
 * Theme colour tokens are declared as extensions on Material Colors, so screens read them as
 * colors.textPrimary. Each getter re-reads isLight on every access, since an extension property
 * has no backing field, so a read after a theme change gets the new value. Most tokens repeat one
 * of a few literal light/dark pairs, and some return one fixed value in both themes. A few are
 * member-style functions or top-level functions that take Colors. Three forward to tokens of the
 * same name in other packages through aliased imports.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import app.ui.colors.secondaryTextColor as colorsSecondaryTextColor
import colors.headerBackground as colorsHeaderBackground
import designsystem.titleText as designsystemTitleText

/*
 * The colour tokens the screens read from MaterialTheme.colors. Each gives its light value when
 * Colors.isLight and its dark value otherwise. Tokens that another package already declares
 * under the same name are read from there.
 */

val Colors.amber: Color
    get() = Color(0xFFFFB800)

/**
 * The text pair is 0xFF111111 when isLight and 0xFFFFFFFF otherwise. In a dark theme (isLight
 * false), arrowDownTint gives 0xFFFFFFFF.
 */
val Colors.arrowDownTint: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * arrowUpTint has exactly the same pair as arrowDownTint, so the two only differ if one is edited
 * here.
 */
val Colors.arrowUpTint: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is the 0xFFE8E9EB / 0xFF292929 pair. backgroundBettingAlt, backgroundSecondary,
 * secondaryBackground and the pressed backgrounds repeat the literals, so editing one does not
 * carry over.
 */
val Colors.backgroundAlt: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * This is the 0xFFF7F8FA / 0xFF111111 pair. Unlike backgroundColor (0xFFFFFFFF / 0xFF292929), its
 * dark value is 0xFF111111.
 */
val Colors.backgroundBasePrimary: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.backgroundBettingAlt: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

val Colors.backgroundBettingDefault: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

/**
 * This is the 0xFFFFFFFF / 0xFF292929 pair shared by card, sheet, surface, tab row and badge
 * tokens. Each copies the literals rather than reading this token.
 */
val Colors.backgroundColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * This getter never reads isLight, so both themes get 0xFFFFCC00.
 */
val Colors.backgroundHighlight: Color
    get() = Color(0xFFFFCC00)

/**
 * The trend-down background pair is 0xFFFEE2E2 light and 0xFFE10014 dark. trendDownBackground,
 * trendDownLiveBackground, liveBackgroundColor and boostedOddsTrendDownBackground repeat it.
 */
val Colors.backgroundOddDown: Color
    get() = if (isLight) Color(0xFFFEE2E2) else Color(0xFFE10014)

/**
 * The trend-up background pair is 0xFFCDF2B8 light and 0xFF2E7D32 dark. trendUpBackground,
 * trendUpLiveBackground and boostedOddsTrendUpBackground repeat it.
 */
val Colors.backgroundOddUp: Color
    get() = if (isLight) Color(0xFFCDF2B8) else Color(0xFF2E7D32)

val Colors.backgroundPrimary: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.backgroundPrimaryDefault: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.backgroundPrimaryPressed: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * This is a fixed 0xFF009EE2 in both themes. The selected, progress, loader, radio and tab
 * indicator tokens use the same literal.
 */
val Colors.backgroundPrimarySelected: Color
    get() = Color(0xFF009EE2)

val Colors.backgroundQuaternary: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.backgroundSecondary: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

val Colors.backgroundSurfacePrimary: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.balanceBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.bannerBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.bannerContent: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.bannerHighlight: Color
    get() = Color(0xFFFFCC00)

val Colors.bannerIconTint: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * The alpha byte 0x99 is below 0xFF, so this fixed colour is partly transparent.
 * overlayBackground, sheetScrim and both overlay gradient tokens use the same literal.
 */
val Colors.bannerOverlay: Color
    get() = Color(0x99000000)

val Colors.bannerText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.bgContainer: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.bgDefaultAlt: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.bodyColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.bodyText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.bodyTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.bold: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is the border pair, 0xFFE8E9EB / 0xFF4D4D4F. In light theme it equals backgroundAlt's
 * value, while in dark theme it differs (0xFF4D4D4F against 0xFF292929).
 */
val Colors.borderColor: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.borderDark: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.borderLight: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.borderSubtle: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.brandPrimary: Color
    get() = Color(0xFF009EE2)

/**
 * This is the secondary pair, 0xFF666666 when isLight and 0xFF999999 otherwise. textSecondary,
 * labelColor, secondaryText and the unselected tab tokens repeat it.
 */
val Colors.caption: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.cardBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.cardBorder: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

/**
 * This is a function, not a property, so callers write colors.cardContent(). Turning it into a val
 * would break every call site.
 */
fun Colors.cardContent(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.cardText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.cardTitle: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.codeCellBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.codeCellText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.colorTextDefaultOnHighEmphasis: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.containerBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.contentAlt: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.contentAlternative: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is the secondary pair reversed, 0xFF999999 light and 0xFF666666 dark. hintTextColor,
 * textTertiary, tertiaryTextColor() and fillContentOnBackgroundTertiary share it.
 */
val Colors.contentAlternativeStepOff: Color
    get() = if (isLight) Color(0xFF999999) else Color(0xFF666666)

val Colors.contentBackgroundColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * Like cardContent, this is called with parentheses and gives the text pair.
 */
fun Colors.contentColor(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is a fixed 0xFFE10014. The live, loss and trend-down text tokens, iconLive, both input
 * error borders and boostedOddsTrendDownContent use the same literal.
 */
val Colors.contentError: Color
    get() = Color(0xFFE10014)

val Colors.contentHighlight: Color
    get() = Color(0xFFFFCC00)

val Colors.contentNegative: Color
    get() = Color(0xFFE10014)

val Colors.contentNeutral: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.contentOnPrimary: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is a fixed 0xFF5FC626, also used by fillSuccessPrimary, trendUpTextColor, winningsTextColor
 * and boostedOddsTrendUpContent.
 */
val Colors.contentPositive: Color
    get() = Color(0xFF5FC626)

val Colors.contentPrimary: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.contentPrimaryInverted: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.contentSecondaryInverted: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.controlAlternate: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.controlDefault: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.controlFull: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.controlFullAlt: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.controlHalf: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.controlHalfAlt: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.decorationTint: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This fixed value equals the dark value of the trend-up background pair, but it does not change
 * with the theme.
 */
val Colors.deepGreen: Color
    get() = Color(0xFF2E7D32)

val Colors.defaultBackgroundColor: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.defaultTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.descriptionColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.dividerColor: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

/**
 * This is a top-level function taking Colors as an argument, so it is called as
 * dropdownBackground(colors), not on a receiver. It gives the 0xFFFFFFFF / 0xFF292929 pair.
 */
fun dropdownBackground(colors: Colors): Color = if (colors.isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * Like dropdownBackground, this takes Colors as an argument. It gives the text pair.
 */
fun dropdownTextColor(colors: Colors): Color = if (colors.isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.fillContentOnBackgroundPrimary: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.fillContentOnBackgroundTertiary: Color
    get() = if (isLight) Color(0xFF999999) else Color(0xFF666666)

val Colors.fillContentOnCtaPrimary: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.fillSuccessPrimary: Color
    get() = Color(0xFF5FC626)

val Colors.foregroundDefault: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.fullscreenBackground: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.fullscreenContent: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.getTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.goalColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * The aliased import gives the colors package's property a different name from this one. So this
 * getter reads that property instead of calling itself, and its value is decided there.
 */
val Colors.headerBackground: Color
    get() = colorsHeaderBackground

val Colors.headlineText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.hintTextColor: Color
    get() = if (isLight) Color(0xFF999999) else Color(0xFF666666)

val Colors.iconBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.iconColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.iconLive: Color
    get() = Color(0xFFE10014)

val Colors.iconPrimary: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.iconSecondary: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.iconTint: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.infoTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.inputFieldBackgroundAlt: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

val Colors.inputFieldBackgroundDef: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.inputFieldErrorBorderAlt: Color
    get() = Color(0xFFE10014)

val Colors.inputFieldErrorBorderDef: Color
    get() = Color(0xFFE10014)

val Colors.inputFieldProgressIndicator: Color
    get() = Color(0xFF009EE2)

val Colors.itemTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.labelColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.layerBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.layerGradient: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.limitsCardBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.limitsLoaderColor: Color
    get() = Color(0xFF009EE2)

val Colors.limitsScreenBackground: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.limitsSecondaryTextColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.limitsTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.liveBackgroundColor: Color
    get() = if (isLight) Color(0xFFFEE2E2) else Color(0xFFE10014)

val Colors.liveColor: Color
    get() = Color(0xFFE10014)

val Colors.liveIconColor: Color
    get() = Color(0xFFE10014)

val Colors.liveTextColor: Color
    get() = Color(0xFFE10014)

val Colors.liveTitleColor: Color
    get() = Color(0xFFE10014)

val Colors.liveTrendTextColor: Color
    get() = Color(0xFFE10014)

val Colors.loaderBackground: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.loaderColor: Color
    get() = Color(0xFF009EE2)

val Colors.lossTextColor: Color
    get() = Color(0xFFE10014)

val Colors.messageColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is fixed at 0xFF111111, the light value of the text pair, and never switches in dark theme.
 */
val Colors.n1: Color
    get() = Color(0xFF111111)

/**
 * This pair is its own: 0xFF111111 when light, as in the text pair, and 0xFF4D4D4F when dark, as
 * in the border pair. noTaxFrameColor repeats it.
 */
val Colors.noTaxFrame: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFF4D4D4F)

val Colors.noTaxFrameColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFF4D4D4F)

val Colors.oddsBadgeBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.oddsBadgeText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.onHeader: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is fixed at 0xFFFFFFFF in both themes, the same value as primaryContainerText.
 */
val Colors.onPrimaryContainer: Color
    get() = Color(0xFFFFFFFF)

/**
 * This is fixed at 0xFF111111 whatever isLight is.
 */
val Colors.onWhite: Color
    get() = Color(0xFF111111)

val Colors.outline: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

/**
 * Alpha stays 0x99 in both themes and only the colour part swaps, 0x99FFFFFF light and 0x99000000
 * dark. overlayColor repeats this, while overlayBackground stays 0x99000000.
 */
val Colors.overlay: Color
    get() = if (isLight) Color(0x99FFFFFF) else Color(0x99000000)

val Colors.overlayBackground: Color
    get() = Color(0x99000000)

val Colors.overlayColor: Color
    get() = if (isLight) Color(0x99FFFFFF) else Color(0x99000000)

/**
 * This is fixed at 0xFFFFFFFF, so the content keeps the dark-theme text value in light theme too.
 */
val Colors.overlayContent: Color
    get() = Color(0xFFFFFFFF)

val Colors.overlayGradientCenter: Color
    get() = Color(0x99000000)

val Colors.overlayGradientStart: Color
    get() = Color(0x99000000)

/**
 * This is fixed at 0xFFFFFFFF regardless of isLight, like white.
 */
val Colors.p5: Color
    get() = Color(0xFFFFFFFF)

val Colors.pageBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * The boostedOdds tokens restate other pairs. Background and border take the surface and border
 * pairs, the selected state takes 0xFF009EE2 with 0xFFFFFFFF content, and the trends take the
 * trend literals.
 */
val Colors.boostedOddsBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.boostedOddsBorder: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.boostedOddsContent: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.boostedOddsPressedBackground: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

val Colors.boostedOddsSelectedBackground: Color
    get() = Color(0xFF009EE2)

val Colors.boostedOddsSelectedContent: Color
    get() = Color(0xFFFFFFFF)

val Colors.boostedOddsTrendDownBackground: Color
    get() = if (isLight) Color(0xFFFEE2E2) else Color(0xFFE10014)

val Colors.boostedOddsTrendDownContent: Color
    get() = Color(0xFFE10014)

val Colors.boostedOddsTrendUpBackground: Color
    get() = if (isLight) Color(0xFFCDF2B8) else Color(0xFF2E7D32)

val Colors.boostedOddsTrendUpContent: Color
    get() = Color(0xFF5FC626)

val Colors.playerNameText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.previousOddsBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.previousOddsContent: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.primaryColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is a fixed 0xFF009EE2, and primaryContainerText and onPrimaryContainer pair it with fixed
 * 0xFFFFFFFF.
 */
val Colors.primaryContainer: Color
    get() = Color(0xFF009EE2)

val Colors.primaryContainerText: Color
    get() = Color(0xFFFFFFFF)

val Colors.primaryText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.primaryTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is a fixed 0xFF009EE2, the same literal as progressIndicatorColor.
 */
val Colors.progressBackground: Color
    get() = Color(0xFF009EE2)

val Colors.progressIndicatorColor: Color
    get() = Color(0xFF009EE2)

val Colors.radioButtonSelected: Color
    get() = Color(0xFF009EE2)

/**
 * Only the unselected state follows the theme, through the secondary pair, while
 * radioButtonSelected stays 0xFF009EE2.
 */
val Colors.radioButtonUnselected: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.ratingStarEmpty: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is fixed at 0xFFFFB800, the same literal as amber. ratingStarEmpty above follows the text
 * pair instead.
 */
val Colors.ratingStarFilled: Color
    get() = Color(0xFFFFB800)

val Colors.scoreBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.screenBackground: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.secondaryBackground: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

val Colors.secondaryIcon: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.secondaryText: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

/**
 * This forwards through the alias to app.ui.colors.secondaryTextColor. The alias keeps the getter
 * from resolving to itself.
 */
val Colors.secondaryTextColor: Color
    get() = colorsSecondaryTextColor

val Colors.sectionBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * The selected background and the unselected icon both hold 0xFF009EE2, the selected icon is fixed
 * 0xFFFFFFFF, and only the stroke follows the theme.
 */
val Colors.segmentedButtonSelectedBackground: Color
    get() = Color(0xFF009EE2)

val Colors.segmentedButtonSelectedIcon: Color
    get() = Color(0xFFFFFFFF)

val Colors.segmentedButtonStroke: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.segmentedButtonUnselectedIcon: Color
    get() = Color(0xFF009EE2)

val Colors.selectedBorder: Color
    get() = Color(0xFF009EE2)

val Colors.selectedTabContentColor: Color
    get() = Color(0xFF009EE2)

val Colors.selectedTabTextColor: Color
    get() = Color(0xFF009EE2)

val Colors.separatorBackground: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.sheetBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.sheetHandle: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.sheetIcon: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.sheetScrim: Color
    get() = Color(0x99000000)

/**
 * The three shimmer functions return the same 0xFFE8E9EB / 0xFF292929 pair, and each is called
 * with parentheses.
 */
fun Colors.shimmerBaseColor(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

fun Colors.shimmerEdgeColor(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

fun Colors.shimmerMidColor(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * Like dropdownBackground, this takes Colors as an argument and gives the 0xFFFFFFFF / 0xFF292929
 * pair.
 */
fun solidBackgroundColor(colors: Colors): Color = if (colors.isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.subtitleText: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

/**
 * This is the function twin of subtitleText with the same secondary pair. The two are separate
 * literals, so both must be edited to stay equal.
 */
fun Colors.subtitleTextColor(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.surface0: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.surface2: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.surfaceBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.surfaceColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.swipeBackgroundColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.tabBarBackgroundColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.tabDividerColor: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.tabIndicatorColor: Color
    get() = Color(0xFF009EE2)

val Colors.tabRowBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.tabRowColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.tabSelectedColor: Color
    get() = Color(0xFF009EE2)

val Colors.tabUnselectedColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

/**
 * This is a function form giving the reversed secondary pair, 0xFF999999 when isLight.
 */
fun Colors.tertiaryTextColor(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

val Colors.textAccent: Color
    get() = Color(0xFF009EE2)

val Colors.textAction: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textBody: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textColorPrimary: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textColorSecondary: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

/**
 * This is a function form of the text pair, called as colors.textDefault().
 */
fun Colors.textDefault(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textDefaultContrast: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textHeading: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textHighlight: Color
    get() = Color(0xFFFFCC00)

val Colors.textLabel: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.textPrimary: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textSecondary: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.textStrikethrough: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textTertiary: Color
    get() = if (isLight) Color(0xFF999999) else Color(0xFF666666)

val Colors.textValue: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.timerContent: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.timerEnded: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.timerTrack: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.titleColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This forwards through the alias to designsystem.titleText, whose value is decided in that
 * package.
 */
val Colors.titleText: Color
    get() = designsystemTitleText

val Colors.titleTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * The trendDown background tokens follow the theme, while trendDownTextColor below stays
 * 0xFFE10014 in both themes.
 */
val Colors.trendDownBackground: Color
    get() = if (isLight) Color(0xFFFEE2E2) else Color(0xFFE10014)

val Colors.trendDownLiveBackground: Color
    get() = if (isLight) Color(0xFFFEE2E2) else Color(0xFFE10014)

val Colors.trendDownTextColor: Color
    get() = Color(0xFFE10014)

val Colors.trendUpBackground: Color
    get() = if (isLight) Color(0xFFCDF2B8) else Color(0xFF2E7D32)

val Colors.trendUpLiveBackground: Color
    get() = if (isLight) Color(0xFFCDF2B8) else Color(0xFF2E7D32)

/**
 * This is fixed at 0xFF5FC626, the same literal as contentPositive.
 */
val Colors.trendUpTextColor: Color
    get() = Color(0xFF5FC626)

val Colors.tutorialBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.tutorialText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.unselectedTabContentColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.unselectedTabTextColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.valueColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is fixed at 0xFFFFFFFF, unlike the text pair, which gives that value only in dark theme.
 */
val Colors.white: Color
    get() = Color(0xFFFFFFFF)

val Colors.winningsTextColor: Color
    get() = Color(0xFF5FC626)

/**
 * This gives the text pair, 0xFF111111 when light and 0xFFFFFFFF when dark.
 */
val Colors.zenvazaContent: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This is fixed at 0xFFFFCC00, the same literal as backgroundHighlight, bannerHighlight,
 * contentHighlight and textHighlight.
 */
val Colors.zenvazaHighlight: Color
    get() = Color(0xFFFFCC00)
