/*
 * Gives Compose screens named colours as extension properties on the Material Colors object, plus
 * a few plain functions that take a Colors argument. Extension properties hold no stored state, so
 * every getter runs again on each read and a literal choice follows the isLight of the Colors it
 * is read from at that moment. A getter takes one of three shapes: a choice between two literals
 * on isLight, a single literal used in both themes, or a forward to an aliased import from theme,
 * colors or app.ui.colors. Many tokens repeat the same literal pair, so changing one pair leaves
 * the others as they are.
 */
package designsystem

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import app.ui.colors.neutralColor as colorsNeutralColor
import app.ui.colors.progressColor as colorsProgressColor
import app.ui.colors.secondaryTextColor as colorsSecondaryTextColor
import colors.headerBackground as colorsHeaderBackground
import theme.backgroundColor as themeBackgroundColor
import theme.backgroundPrimary as themeBackgroundPrimary
import theme.bannerBackground as themeBannerBackground
import theme.bannerIconTint as themeBannerIconTint
import theme.bodyText as themeBodyText
import theme.borderColor as themeBorderColor
import theme.cardBackground as themeCardBackground
import theme.containerBackground as themeContainerBackground
import theme.dividerColor as themeDividerColor
import theme.hintTextColor as themeHintTextColor
import theme.iconPrimary as themeIconPrimary
import theme.iconTint as themeIconTint
import theme.labelColor as themeLabelColor
import theme.loaderColor as themeLoaderColor
import theme.overlayBackground as themeOverlayBackground
import theme.primaryText as themePrimaryText
import theme.primaryTextColor as themePrimaryTextColor
import theme.progressIndicatorColor as themeProgressIndicatorColor
import theme.screenBackground as themeScreenBackground
import theme.secondaryText as themeSecondaryText
import theme.sectionBackground as themeSectionBackground
import theme.subtitleText as themeSubtitleText
import theme.surfaceColor as themeSurfaceColor
import theme.textColor as themeTextColor
import theme.textPrimary as themeTextPrimary
import theme.textSecondary as themeTextSecondary
import theme.titleColor as themeTitleColor
import theme.titleTextColor as themeTitleTextColor
import theme.white as themeWhite

/*
 * The colour tokens the screens read from MaterialTheme.colors. Each gives its light value when
 * Colors.isLight and its dark value otherwise. Tokens that another package already declares
 * under the same name are read from there.
 */

val Colors.backgroundColor: Color
    get() = themeBackgroundColor

/**
 * Light/dark pair identical to toolbarBackgroundDefault; the two hold separate literals, so a
 * change to one does not reach the other.
 */
val Colors.backgroundDefault: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.backgroundPrimary: Color
    get() = themeBackgroundPrimary

/**
 * This pair recurs in many surface tokens below, such as bannerBackgroundColor,
 * cardBackgroundColor, modalBackground and neutral0; each repeats the literals rather than reading
 * this token.
 */
val Colors.backgroundSolid: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.balanceTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Forwards to bannerBackground from theme; the alias differs from this property's name, so the
 * getter reads the import and not itself.
 */
val Colors.bannerBackground: Color
    get() = themeBannerBackground

val Colors.bannerBackgroundColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.bannerIconTint: Color
    get() = themeBannerIconTint

val Colors.bettingSlipBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.bodyText: Color
    get() = themeBodyText

val Colors.borderColor: Color
    get() = themeBorderColor

/**
 * The result does not depend on isLight; highlightColor returns the same literal.
 */
val Colors.borderHighlight: Color
    get() = Color(0xFFFFCC00)

val Colors.cameraPanelBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.cameraPanelText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.captureButton: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Reverses the pair used by captureButton, so for any isLight it returns the literal captureButton
 * does not.
 */
val Colors.captureButtonIcon: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF111111)

/**
 * Returns the same values as captureButton in both themes.
 */
val Colors.captureButtonPressed: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.cardBackground: Color
    get() = themeCardBackground

val Colors.cardBackgroundColor: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.chipOutline: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

/**
 * Theme-independent; chipSelectedMatchBackground, iconAccent, selectionIndicator, sliderActive,
 * surfaceAccent and tabSelected repeat this literal.
 */
val Colors.chipSelectedBackground: Color
    get() = Color(0xFF009EE2)

val Colors.chipSelectedMatchBackground: Color
    get() = Color(0xFF009EE2)

val Colors.chipSelectedMatchText: Color
    get() = Color(0xFFFFFFFF)

val Colors.chipSelectedText: Color
    get() = Color(0xFFFFFFFF)

val Colors.chipUnselectedBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.chipUnselectedText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.containerBackground: Color
    get() = themeContainerBackground

/**
 * A plain function rather than an extension, so callers pass the Colors explicitly; it reads only
 * isLight and picks between the two literals.
 */
fun darkTextColor(colors: Colors): Color = if (colors.isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Delegates to the textColorLight extension further down this file, so its result changes whenever
 * that token's literals do.
 */
fun lightTextColor(colors: Colors): Color = colors.textColorLight

val Colors.descriptionBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.descriptionText: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.descriptionTextColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.descriptionTitle: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.dividerColor: Color
    get() = themeDividerColor

/**
 * Gives the same literal in both themes; liveText, negativeColor and suspendedTextColor repeat it.
 */
fun errorColor(colors: Colors): Color = Color(0xFFE10014)

/**
 * Forwards to headerBackground from the colors package, not theme, under the
 * colorsHeaderBackground alias.
 */
val Colors.headerBackground: Color
    get() = colorsHeaderBackground

val Colors.headerIcon: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.highlightColor: Color
    get() = Color(0xFFFFCC00)

val Colors.hintTextColor: Color
    get() = themeHintTextColor

val Colors.iconAccent: Color
    get() = Color(0xFF009EE2)

val Colors.iconPrimary: Color
    get() = themeIconPrimary

val Colors.iconTint: Color
    get() = themeIconTint

val Colors.iconTintColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.iris100: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.labelColor: Color
    get() = themeLabelColor

val Colors.liveText: Color
    get() = Color(0xFFE10014)

val Colors.loaderColor: Color
    get() = themeLoaderColor

val Colors.marketBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.missionCardBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.missionCardTitle: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.modalBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.modalMessageText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.modalTitleText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.multiLineColor: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.multiplusValueColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.negativeColor: Color
    get() = Color(0xFFE10014)

val Colors.neutral0: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.neutral1: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * Forwards to neutralColor in app.ui.colors; progressColor and secondaryTextColor below forward to
 * the same package.
 */
val Colors.neutralColor: Color
    get() = colorsNeutralColor

val Colors.oddsBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.oddsText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.overlayBackground: Color
    get() = themeOverlayBackground

/**
 * Theme-independent; successColor returns this same literal through a function.
 */
val Colors.positiveColor: Color
    get() = Color(0xFF5FC626)

val Colors.primaryText: Color
    get() = themePrimaryText

val Colors.primaryTextColor: Color
    get() = themePrimaryTextColor

val Colors.progressColor: Color
    get() = colorsProgressColor

val Colors.progressIndicatorColor: Color
    get() = themeProgressIndicatorColor

val Colors.rewardBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.rewardLabelText: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.rewardText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.rewardTextColor: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.screenBackground: Color
    get() = themeScreenBackground

val Colors.secondaryText: Color
    get() = themeSecondaryText

val Colors.secondaryTextColor: Color
    get() = colorsSecondaryTextColor

val Colors.sectionBackground: Color
    get() = themeSectionBackground

val Colors.sectionTitle: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.selectionIndicator: Color
    get() = Color(0xFF009EE2)

val Colors.selectionIndicatorIcon: Color
    get() = Color(0xFFFFFFFF)

val Colors.sliderActive: Color
    get() = Color(0xFF009EE2)

val Colors.sliderBoundContent: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.sliderInactive: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.sliderLabelBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.sliderLabelContent: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.sliderThumb: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * This grey pair also serves descriptionText, descriptionTextColor, descriptionTitle,
 * rewardLabelText, sliderLabelContent and tabUnselected, each with its own copy of the literals.
 */
val Colors.subtitleColor: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.subtitleText: Color
    get() = themeSubtitleText

/**
 * Same literal as positiveColor, given as a function taking Colors instead of an extension
 * property.
 */
fun successColor(colors: Colors): Color = Color(0xFF5FC626)

val Colors.surfaceAccent: Color
    get() = Color(0xFF009EE2)

val Colors.surfaceColor: Color
    get() = themeSurfaceColor

fun suspendedTextColor(colors: Colors): Color = Color(0xFFE10014)

val Colors.tabSelected: Color
    get() = Color(0xFF009EE2)

val Colors.tabUnselected: Color
    get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.tabsBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.textColor: Color
    get() = themeTextColor

val Colors.textColorDark: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textColorLight: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textOnDefault: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textOnSolid: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textPrimary: Color
    get() = themeTextPrimary

val Colors.textSecondary: Color
    get() = themeTextSecondary

val Colors.titleColor: Color
    get() = themeTitleColor

val Colors.titleText: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.titleTextColor: Color
    get() = themeTitleTextColor

/**
 * Mixed pair: the light literal matches chipOutline's light value while the dark literal matches
 * backgroundSolid's dark value, so neither of those tokens can stand in for this one.
 */
val Colors.toolbarBackgroundAlt: Color
    get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * Identical pair to backgroundDefault at the top of the file.
 */
val Colors.toolbarBackgroundDefault: Color
    get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.toolbarIconAlt: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.toolbarIconDefault: Color
    get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Uses the same pair as backgroundSolid.
 */
val Colors.toolbarPatternTint: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.turfBackground: Color
    get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * warningColor and warningTextColor return the same theme-independent literal.
 */
fun warningColor(colors: Colors): Color = Color(0xFFFFB800)

fun warningTextColor(colors: Colors): Color = Color(0xFFFFB800)

/**
 * Forwards to theme.white under an alias, so this file's Colors.white and the imported value
 * coexist without a name clash.
 */
val Colors.white: Color
    get() = themeWhite

/**
 * Its constant is the dark value of chipOutline, multiLineColor and sliderInactive, but here it is
 * returned in the light theme as well.
 */
val Colors.ColorTextQuaternary: Color
    get() = Color(0xFF4D4D4F)
