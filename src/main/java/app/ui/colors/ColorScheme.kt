/*
 * Declares theme tokens as extensions on Compose Material Colors, some as functions and some as
 * properties with get-prefixed Java names, so the calling form differs per token. Values are ARGB
 * literals, and several tokens ignore isLight and return one value in both modes. Tokens that
 * share a value each repeat the literal, so editing one leaves the others unchanged. Only
 * textColor takes its value from elsewhere, the theme package.
 */
package app.ui.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import theme.textColor as themeTextColor

/*
 * The colour tokens that the component enums (ButtonType, SwitchType, BadgeVersion...) read from
 * Java as ColorSchemeKt.x(colors) or ColorSchemeKt.getX(colors); the JvmNames keep those names
 * free of the suffix Kotlin adds to members returning Color. Each gives its light value when
 * Colors.isLight and its dark value otherwise.
 */

@JvmName("accentContent")
fun Colors.accentContent(): Color = Color(0xFF009EE2)

/**
 * Fixed for both modes; every cashout background below repeats this literal, so keeping them equal
 * means editing each one.
 */
@JvmName("cashoutAltBackground")
fun Colors.cashoutAltBackground(): Color = Color(0xFFE10014)

/**
 * Gives 0xFFFFFFFF in light mode too, unlike primaryContent, which gives 0xFF111111 when isLight
 * is true.
 */
@JvmName("cashoutAltContent")
fun Colors.cashoutAltContent(): Color = Color(0xFFFFFFFF)

/**
 * The pressed state uses the same literal as the resting cashoutAltBackground.
 */
@JvmName("cashoutAltPressedBackground")
fun Colors.cashoutAltPressedBackground(): Color = Color(0xFFE10014)

/**
 * The selected state repeats that literal as well.
 */
@JvmName("cashoutAltSelectedBackground")
fun Colors.cashoutAltSelectedBackground(): Color = Color(0xFFE10014)

/**
 * The plain and Alt cashout backgrounds match in both modes.
 */
@JvmName("cashoutBackground")
fun Colors.cashoutBackground(): Color = Color(0xFFE10014)

/**
 * Mirrors cashoutBackground.
 */
@JvmName("cashoutPressedBackground")
fun Colors.cashoutPressedBackground(): Color = Color(0xFFE10014)

@JvmName("cashoutSelectedBackground")
fun Colors.cashoutSelectedBackground(): Color = Color(0xFFE10014)

/**
 * Uses the main content pair, 0xFF111111 when isLight is true and 0xFFFFFFFF otherwise, which many
 * text and icon tokens below repeat.
 */
@JvmName("conditionsIcon")
fun Colors.conditionsIcon(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Same pair as conditionsIcon, so the Alt variant matches it in both modes.
 */
@JvmName("conditionsIconAlt")
fun Colors.conditionsIconAlt(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Gives the same pair as lightCountdown; both follow isLight the same way.
 */
@JvmName("darkCountdown")
fun Colors.darkCountdown(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * A property, so Kotlin reads colors.activeColor and Java calls getActiveColor(colors); the value
 * is fixed in both modes.
 */
val Colors.activeColor: Color
    @JvmName("getActiveColor") get() = Color(0xFF009EE2)

/**
 * Matches activeColor, so focus keeps the same value.
 */
val Colors.activeFocusedColor: Color
    @JvmName("getActiveFocusedColor") get() = Color(0xFF009EE2)

/**
 * Pair 0xFFE8E9EB in light and 0xFF292929 in dark, also used by backgroundAlt and many Alt and
 * pressed backgrounds.
 */
val Colors.altBackgroundColor: Color
    @JvmName("getAltBackgroundColor") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * Pair 0xFF666666 in light and 0xFF999999 in dark; placeholderColor uses the same two values in
 * reverse order.
 */
val Colors.altPendingTextColor: Color
    @JvmName("getAltPendingTextColor") get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

/**
 * Same pair as altBackgroundColor, declared as its own literal.
 */
val Colors.backgroundAlt: Color
    @JvmName("getBackgroundAlt") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * Pair 0xFFF7F8FA in light and 0xFF111111 in dark; primaryBackground, moneyDefaultBackground and
 * timerDefaultBackground repeat it.
 */
val Colors.backgroundDefault: Color
    @JvmName("getBackgroundDefault") get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

/**
 * Same pair as altBackgroundColor.
 */
val Colors.badgeAltBackground: Color
    @JvmName("getBadgeAltBackground") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

val Colors.badgeAltText: Color
    @JvmName("getBadgeAltText") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Differs from badgeAltBackground only when isLight is true; in dark mode both give 0xFF292929.
 */
val Colors.badgeBackground: Color
    @JvmName("getBadgeBackground") get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * Inline badges take 0xFF4D4D4F in dark mode where the plain Alt badge takes 0xFF292929; their
 * light values agree.
 */
val Colors.badgeInlineAltBackground: Color
    @JvmName("getBadgeInlineAltBackground") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.badgeInlineAltText: Color
    @JvmName("getBadgeInlineAltText") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * The inline and inline Alt backgrounds match in both modes.
 */
val Colors.badgeInlineBackground: Color
    @JvmName("getBadgeInlineBackground") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.badgeInlineText: Color
    @JvmName("getBadgeInlineText") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Badge text follows the main content pair whichever badge background sits behind it.
 */
val Colors.badgeText: Color
    @JvmName("getBadgeText") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Pair 0xFFFFFFFF in light and 0xFF292929 in dark, also behind badgeBackground,
 * embeddedBackgroundColor and the informative and multiplus banner backgrounds.
 */
val Colors.basicBackgroundColor: Color
    @JvmName("getBasicBackgroundColor") get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * Same values as altPendingTextColor.
 */
val Colors.basicPendingTextColor: Color
    @JvmName("getBasicPendingTextColor") get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

/**
 * Same literal as brandColor and accentContent.
 */
val Colors.brandAltColor: Color
    @JvmName("getBrandAltColor") get() = Color(0xFF009EE2)

/**
 * checkedThumbColor and checkedTrackColor return the same pair.
 */
val Colors.checkedThumbColor: Color
    @JvmName("getCheckedThumbColor") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.checkedTrackColor: Color
    @JvmName("getCheckedTrackColor") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * One opaque value for both modes; isLight is not read.
 */
val Colors.dividerBlackColor: Color
    @JvmName("getDividerBlackColor") get() = Color(0xFF000000)

/**
 * Pair 0xFFE8E9EB in light and 0xFF4D4D4F in dark, matching the four separator tokens.
 */
val Colors.dividerGreyColor: Color
    @JvmName("getDividerGreyColor") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

/**
 * Same literal as errorColor and textRedColor.
 */
val Colors.dividerRedColor: Color
    @JvmName("getDividerRedColor") get() = Color(0xFFE10014)

val Colors.embeddedBackgroundColor: Color
    @JvmName("getEmbeddedBackgroundColor") get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * Fixed; errorTextColor, further down this file, repeats it.
 */
val Colors.errorColor: Color
    @JvmName("getErrorColor") get() = Color(0xFFE10014)

/**
 * Fixed in both modes; timerWarningBackground and warningBannerBackground use a different literal,
 * 0xFFFFB800.
 */
val Colors.highlightBackground: Color
    @JvmName("getHighlightBackground") get() = Color(0xFFFFCC00)

/**
 * Light mode gives 0xFF999999 and dark 0xFF666666, the reverse of the order altPendingTextColor
 * uses.
 */
val Colors.placeholderColor: Color
    @JvmName("getPlaceholderColor") get() = if (isLight) Color(0xFF999999) else Color(0xFF666666)

/**
 * Focus drops the mode switch: one value in both modes, equal to activeFocusedColor.
 */
val Colors.placeholderFocusedColor: Color
    @JvmName("getPlaceholderFocusedColor") get() = Color(0xFF009EE2)

/**
 * Rank tokens come as Default and Alt; their backgrounds differ, while their foregrounds match.
 */
val Colors.rankBackgroundAlt: Color
    @JvmName("getRankBackgroundAlt") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * Same pair as backgroundDefault.
 */
val Colors.rankBackgroundDefault: Color
    @JvmName("getRankBackgroundDefault") get() = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

val Colors.rankForegroundPrimaryAlt: Color
    @JvmName("getRankForegroundPrimaryAlt") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.rankForegroundPrimaryDefault: Color
    @JvmName("getRankForegroundPrimaryDefault") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * The secondary rank foreground uses the 0xFF666666/0xFF999999 pair in both Default and Alt.
 */
val Colors.rankForegroundSecondaryAlt: Color
    @JvmName("getRankForegroundSecondaryAlt") get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

val Colors.rankForegroundSecondaryDefault: Color
    @JvmName("getRankForegroundSecondaryDefault") get() = if (isLight) Color(0xFF666666) else Color(0xFF999999)

/**
 * All four separator tokens return one pair, yet changing one does not change the others.
 */
val Colors.separatorLightColor: Color
    @JvmName("getSeparatorLightColor") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.separatorSoftAltColor: Color
    @JvmName("getSeparatorSoftAltColor") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.separatorSoftColor: Color
    @JvmName("getSeparatorSoftColor") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

val Colors.separatorStrongColor: Color
    @JvmName("getSeparatorStrongColor") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF4D4D4F)

/**
 * The filled and unfilled Alt steps share 0xFFE8E9EB/0xFF292929.
 */
val Colors.stepFilledAltColor: Color
    @JvmName("getStepFilledAltColor") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * The filled and unfilled plain steps share 0xFFFFFFFF/0xFF292929.
 */
val Colors.stepFilledColor: Color
    @JvmName("getStepFilledColor") get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

val Colors.stepUnfilledAltColor: Color
    @JvmName("getStepUnfilledAltColor") get() = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

val Colors.stepUnfilledColor: Color
    @JvmName("getStepUnfilledColor") get() = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * Primary text, plain and Alt, shares the main content pair.
 */
val Colors.textPrimaryAltColor: Color
    @JvmName("getTextPrimaryAltColor") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.textPrimaryColor: Color
    @JvmName("getTextPrimaryColor") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Fixed in both modes, unlike the switching text tokens around it.
 */
val Colors.textRedColor: Color
    @JvmName("getTextRedColor") get() = Color(0xFFE10014)

/**
 * All four unchecked thumb and track tokens give the main content pair.
 */
val Colors.uncheckedThumbAltColor: Color
    @JvmName("getUncheckedThumbAltColor") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.uncheckedThumbColor: Color
    @JvmName("getUncheckedThumbColor") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.uncheckedTrackAltColor: Color
    @JvmName("getUncheckedTrackAltColor") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

val Colors.uncheckedTrackColor: Color
    @JvmName("getUncheckedTrackColor") get() = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * In the ghost family, most backgrounds use the 0xFFE8E9EB/0xFF292929 pair, while every selected
 * variant is the fixed 0xFF009EE2 literal.
 */
@JvmName("ghostAltBackground")
fun Colors.ghostAltBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("ghostAltContent")
fun Colors.ghostAltContent(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

@JvmName("ghostAltPressedBackground")
fun Colors.ghostAltPressedBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * Selected ghost states ignore isLight.
 */
@JvmName("ghostAltSelectedBackground")
fun Colors.ghostAltSelectedBackground(): Color = Color(0xFF009EE2)

/**
 * The only ghost background whose light value is 0xFFFFFFFF; its dark value matches the rest at
 * 0xFF292929.
 */
@JvmName("ghostBackground")
fun Colors.ghostBackground(): Color = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

@JvmName("ghostBackgroundAlt")
fun Colors.ghostBackgroundAlt(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * ghostBackgroundPressed and ghostPressedBackground are two names for one pair, each holding its
 * own literal.
 */
@JvmName("ghostBackgroundPressed")
fun Colors.ghostBackgroundPressed(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("ghostBackgroundPressedAlt")
fun Colors.ghostBackgroundPressedAlt(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("ghostBackgroundSelected")
fun Colors.ghostBackgroundSelected(): Color = Color(0xFF009EE2)

@JvmName("ghostBackgroundSelectedAlt")
fun Colors.ghostBackgroundSelectedAlt(): Color = Color(0xFF009EE2)

@JvmName("ghostPressedBackground")
fun Colors.ghostPressedBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("ghostPrimaryBackgroundPressed")
fun Colors.ghostPrimaryBackgroundPressed(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("ghostPrimaryBackgroundSelected")
fun Colors.ghostPrimaryBackgroundSelected(): Color = Color(0xFF009EE2)

@JvmName("ghostSelectedBackground")
fun Colors.ghostSelectedBackground(): Color = Color(0xFF009EE2)

/**
 * Tertiary ghost content uses the reversed pair: 0xFF999999 in light and 0xFF666666 in dark.
 */
@JvmName("ghostTertiaryAltContent")
fun Colors.ghostTertiaryAltContent(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

@JvmName("ghostTertiaryContent")
fun Colors.ghostTertiaryContent(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

/**
 * For the informative banner the background switches between two surface values, while the icon
 * and text follow the main content pair.
 */
@JvmName("informativeBannerBackground")
fun Colors.informativeBannerBackground(): Color = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

@JvmName("informativeBannerIcon")
fun Colors.informativeBannerIcon(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

@JvmName("informativeBannerText")
fun Colors.informativeBannerText(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

@JvmName("lightCountdown")
fun Colors.lightCountdown(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Legends, plain and Alt, use 0xFF666666/0xFF999999, while the minimum values tokens use the main
 * content pair.
 */
@JvmName("minimumLegendsText")
fun Colors.minimumLegendsText(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

@JvmName("minimumLegendsTextAlt")
fun Colors.minimumLegendsTextAlt(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

@JvmName("minimumValuesText")
fun Colors.minimumValuesText(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

@JvmName("minimumValuesTextAlt")
fun Colors.minimumValuesTextAlt(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * The money betting background matches basicBackgroundColor, and moneyDefaultBackground matches
 * backgroundDefault.
 */
@JvmName("moneyBettingBackground")
fun Colors.moneyBettingBackground(): Color = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

@JvmName("moneyDefaultBackground")
fun Colors.moneyDefaultBackground(): Color = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

@JvmName("multiplusBannerBackground")
fun Colors.multiplusBannerBackground(): Color = if (isLight) Color(0xFFFFFFFF) else Color(0xFF292929)

/**
 * Fixed 0xFF009EE2, the same literal as brandColor.
 */
@JvmName("multiplusBannerIcon")
fun Colors.multiplusBannerIcon(): Color = Color(0xFF009EE2)

/**
 * The only token in this file with 0xFFFEE2E2, which it takes in light mode; dark mode gives
 * 0xFF292929.
 */
@JvmName("negativeBannerBackground")
fun Colors.negativeBannerBackground(): Color = if (isLight) Color(0xFFFEE2E2) else Color(0xFF292929)

/**
 * The negative banner's icon and text keep one value in both modes; only its background switches.
 */
@JvmName("negativeBannerIcon")
fun Colors.negativeBannerIcon(): Color = Color(0xFFE10014)

@JvmName("negativeBannerText")
fun Colors.negativeBannerText(): Color = Color(0xFFE10014)

/**
 * The dark value 0xFF2E7D32 appears only here; the positive icon and text stay fixed at
 * 0xFF5FC626.
 */
@JvmName("positiveBannerBackground")
fun Colors.positiveBannerBackground(): Color = if (isLight) Color(0xFFCDF2B8) else Color(0xFF2E7D32)

@JvmName("positiveBannerIcon")
fun Colors.positiveBannerIcon(): Color = Color(0xFF5FC626)

@JvmName("positiveBannerText")
fun Colors.positiveBannerText(): Color = Color(0xFF5FC626)

/**
 * In the primary family, the resting Alt, pressed and pressed Alt backgrounds share the
 * 0xFFE8E9EB/0xFF292929 pair.
 */
@JvmName("primaryAltBackground")
fun Colors.primaryAltBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("primaryAltContent")
fun Colors.primaryAltContent(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

@JvmName("primaryAltPressedBackground")
fun Colors.primaryAltPressedBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("primaryAltSelectedBackground")
fun Colors.primaryAltSelectedBackground(): Color = Color(0xFF009EE2)

/**
 * The resting primary background uses the 0xFFF7F8FA/0xFF111111 pair, unlike its pressed states.
 */
@JvmName("primaryBackground")
fun Colors.primaryBackground(): Color = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

@JvmName("primaryBackgroundAlt")
fun Colors.primaryBackgroundAlt(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("primaryBackgroundPressed")
fun Colors.primaryBackgroundPressed(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("primaryBackgroundPressedAlt")
fun Colors.primaryBackgroundPressedAlt(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

/**
 * Every primary selected variant is the fixed 0xFF009EE2 literal.
 */
@JvmName("primaryBackgroundSelected")
fun Colors.primaryBackgroundSelected(): Color = Color(0xFF009EE2)

@JvmName("primaryBackgroundSelectedAlt")
fun Colors.primaryBackgroundSelectedAlt(): Color = Color(0xFF009EE2)

@JvmName("primaryContent")
fun Colors.primaryContent(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

@JvmName("primaryPressedBackground")
fun Colors.primaryPressedBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("primarySelectedBackground")
fun Colors.primarySelectedBackground(): Color = Color(0xFF009EE2)

/**
 * The secondary family follows primary's layout, except that its resting background uses
 * 0xFFE8E9EB/0xFF292929 and its content uses 0xFF666666/0xFF999999.
 */
@JvmName("secondaryAltBackground")
fun Colors.secondaryAltBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("secondaryAltContent")
fun Colors.secondaryAltContent(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

@JvmName("secondaryAltPressedBackground")
fun Colors.secondaryAltPressedBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("secondaryAltSelectedBackground")
fun Colors.secondaryAltSelectedBackground(): Color = Color(0xFF009EE2)

@JvmName("secondaryBackground")
fun Colors.secondaryBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("secondaryContent")
fun Colors.secondaryContent(): Color = if (isLight) Color(0xFF666666) else Color(0xFF999999)

@JvmName("secondaryPressedBackground")
fun Colors.secondaryPressedBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("secondarySelectedBackground")
fun Colors.secondarySelectedBackground(): Color = Color(0xFF009EE2)

/**
 * softContent and strongContent give the same pair.
 */
@JvmName("softContent")
fun Colors.softContent(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

@JvmName("strongContent")
fun Colors.strongContent(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Tertiary backgrounds, resting and pressed, use 0xFF999999 in light and 0xFF666666 in dark, while
 * tertiaryContent uses the main content pair.
 */
@JvmName("tertiaryAltBackground")
fun Colors.tertiaryAltBackground(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

@JvmName("tertiaryAltPressedBackground")
fun Colors.tertiaryAltPressedBackground(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

@JvmName("tertiaryAltSelectedBackground")
fun Colors.tertiaryAltSelectedBackground(): Color = Color(0xFF009EE2)

@JvmName("tertiaryBackground")
fun Colors.tertiaryBackground(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

@JvmName("tertiaryBackgroundAlt")
fun Colors.tertiaryBackgroundAlt(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

@JvmName("tertiaryBackgroundPressed")
fun Colors.tertiaryBackgroundPressed(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

@JvmName("tertiaryBackgroundPressedAlt")
fun Colors.tertiaryBackgroundPressedAlt(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

/**
 * Selected tertiary states are the fixed 0xFF009EE2 literal.
 */
@JvmName("tertiaryBackgroundSelected")
fun Colors.tertiaryBackgroundSelected(): Color = Color(0xFF009EE2)

@JvmName("tertiaryBackgroundSelectedAlt")
fun Colors.tertiaryBackgroundSelectedAlt(): Color = Color(0xFF009EE2)

@JvmName("tertiaryContent")
fun Colors.tertiaryContent(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

@JvmName("tertiaryPressedBackground")
fun Colors.tertiaryPressedBackground(): Color = if (isLight) Color(0xFF999999) else Color(0xFF666666)

@JvmName("tertiarySelectedBackground")
fun Colors.tertiarySelectedBackground(): Color = Color(0xFF009EE2)

/**
 * The timer alternative background is the 0xFFE8E9EB/0xFF292929 pair, and its text is the main
 * content pair.
 */
@JvmName("timerAlternativeBackground")
fun Colors.timerAlternativeBackground(): Color = if (isLight) Color(0xFFE8E9EB) else Color(0xFF292929)

@JvmName("timerAlternativeText")
fun Colors.timerAlternativeText(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * The timer default background matches backgroundDefault.
 */
@JvmName("timerDefaultBackground")
fun Colors.timerDefaultBackground(): Color = if (isLight) Color(0xFFF7F8FA) else Color(0xFF111111)

@JvmName("timerDefaultText")
fun Colors.timerDefaultText(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * The alpha byte is 0x00, so this is fully transparent in both modes, while timerTransparentText
 * still switches with isLight.
 */
@JvmName("timerTransparentBackground")
fun Colors.timerTransparentBackground(): Color = Color(0x00000000)

@JvmName("timerTransparentText")
fun Colors.timerTransparentText(): Color = if (isLight) Color(0xFF111111) else Color(0xFFFFFFFF)

/**
 * Fixed 0xFFFFB800, shared with warningBannerBackground and ColorTokens' goldColor.
 */
@JvmName("timerWarningBackground")
fun Colors.timerWarningBackground(): Color = Color(0xFFFFB800)

@JvmName("warningBannerBackground")
fun Colors.warningBannerBackground(): Color = Color(0xFFFFB800)

/**
 * The warning icon and text give 0xFF111111 whatever isLight says, over the fixed warning
 * background.
 */
@JvmName("warningBannerIcon")
fun Colors.warningBannerIcon(): Color = Color(0xFF111111)

@JvmName("warningBannerText")
fun Colors.warningBannerText(): Color = Color(0xFF111111)

/**
 * Fixed; brandAltColor, accentContent and ColorTokens' brand100 repeat the literal.
 */
val Colors.brandColor: Color
    @JvmName("getBrandColor") get() = Color(0xFF009EE2)

/**
 * Same literal as errorColor.
 */
val Colors.errorTextColor: Color
    @JvmName("getErrorTextColor") get() = Color(0xFFE10014)

/**
 * Reads theme's textColor through the aliased import, so isLight is not consulted here and the
 * value depends on that declaration; the alias keeps the getter from naming this property itself.
 */
val Colors.textColor: Color
    @JvmName("getTextColor") get() = themeTextColor
