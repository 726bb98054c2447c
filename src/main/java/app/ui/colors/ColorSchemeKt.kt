/*
 * Supplies app colors as extension functions on Material `Colors`, so a caller only needs the
 * active `Colors` instance to get a value. There are two kinds of function. Some read `isLight`
 * and return the first literal for a light palette and the second for a dark one. The rest return
 * one fixed literal whatever the palette. Nothing is stored: each call builds a fresh `Color` from
 * a `Long` literal, which Compose reads as a packed 32-bit ARGB value with alpha in the top byte.
 * Many functions repeat the same literals, so editing one literal changes only the function that
 * holds it.
 */
package app.ui.colors

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Names read `<color when o() is true>Or<color otherwise>`; a trailing number
// tells apart functions that return the same colors.

fun Colors.amberOrYellowColor(): Color = Color(if (isLight) 4294953984 else 4294761532)

/**
 * Returns the same color in both palettes. `whiteColor2` through `whiteColor11` return this same
 * literal, and it is also the light branch of `whiteOrNavyColor`, `whiteOrGreenColor` and
 * `whiteOrInkColor`. Each copy must be edited on its own.
 */
fun Colors.whiteColor(): Color {
    isLight
    return Color(4294967295)
}

/**
 * Its branches are the reverse of `lightGrayOrSlateGrayColor`: a light palette gets the literal
 * that function returns in the dark.
 */
fun Colors.slateGrayOrLightGrayColor(): Color = Color(if (isLight) 4283784041 else 4293914865)

/**
 * Has no light/dark split. The literal is also the dark branch of `ink20OrWhite30Color` and
 * `ink10OrWhite30Color`.
 */
fun Colors.white30Color(): Color {
    isLight
    return Color(1308622847)
}

/**
 * Putting `if` around two `Color` calls gives the same result as passing an `if` into one `Color`
 * call. The light literal equals `lightRedColor()`.
 */
fun Colors.lightRedOrRed40Color(): Color = if (isLight) Color(4294921561) else Color(1726488107)

/**
 * The reverse of `lightRedOrRedColor`: `isLight` true gives the literal that function returns when
 * it is false.
 */
fun Colors.redOrLightRedColor(): Color = Color(if (isLight) 4293402155 else 4294921561)

fun Colors.white70Color(): Color {
    isLight
    return Color(3019898879)
}

/**
 * The same literal is the light branch of `greenOrMintColor`, `greenOrEmerald20Color` and the dark
 * branch of `whiteOrGreenColor`.
 */
fun Colors.greenColor(): Color {
    isLight
    return Color(4281642621)
}

fun Colors.paleYellowColor(): Color {
    isLight
    return Color(4294830991)
}

fun Colors.whiteColor2(): Color {
    isLight
    return Color(4294967295)
}

/**
 * The reverse of `silverOrSteelGrayColor`; together the pair swap the same two literals between
 * palettes.
 */
fun Colors.steelGrayOrSilverColor(): Color = Color(if (isLight) 4285891742 else 4289640906)

fun Colors.whiteColor3(): Color {
    isLight
    return Color(4294967295)
}

/**
 * Returns one literal in both palettes. `navyColor2` through `navyColor7` repeat it, and it is the
 * dark branch of every `whiteOrNavyColor` variant.
 */
fun Colors.navyColor(): Color {
    isLight
    return Color(4279638574)
}

fun Colors.orangeColor(): Color {
    isLight
    return Color(4294616385)
}

fun Colors.white50Color(): Color {
    isLight
    return Color(2164260863)
}

fun Colors.mintColor(): Color {
    isLight
    return Color(4287287732)
}

/**
 * The light branch matches `greenColor()`. The dark branch is a different literal, so only a dark
 * palette gets a distinct color here.
 */
fun Colors.greenOrEmerald20Color(): Color = if (isLight) Color(4281642621) else Color(855739476)

fun Colors.whiteColor4(): Color {
    isLight
    return Color(4294967295)
}

fun Colors.orangeColor2(): Color {
    isLight
    return Color(4294616385)
}

fun Colors.white70Color2(): Color {
    isLight
    return Color(3019898879)
}

fun Colors.amberOrYellowColor2(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun Colors.ochreColor(): Color {
    isLight
    return Color(4290804224)
}

/**
 * The light literal is the one `orangeColor()` returns; only the dark palette gets a separate
 * value.
 */
fun Colors.orangeOrPeachColor(): Color = Color(if (isLight) 4294616385 else 4294757266)

/**
 * The reverse of `whiteOrInkColor`. `inkOrWhiteColor2` and `inkOrWhiteColor3` have the same body.
 */
fun Colors.inkOrWhiteColor(): Color = Color(if (isLight) 4278519058 else 4294967295)

fun Colors.paleYellowColor2(): Color {
    isLight
    return Color(4294830991)
}

/**
 * Both literals appear nowhere else in this file, so changing them affects only callers of this
 * function.
 */
fun Colors.goldOrGoldenYellowColor(): Color = Color(if (isLight) 4292978192 else 4294949906)

fun Colors.silverOrSlateGrayColor(): Color = Color(if (isLight) 4289640906 else 4283784041)

fun Colors.mustardOrYellowColor(): Color = Color(if (isLight) 4293181450 else 4294761532)

fun Colors.navyColor2(): Color {
    isLight
    return Color(4279638574)
}

fun Colors.darkBlueColor(): Color {
    isLight
    return Color(4279782545)
}

fun Colors.redColor(): Color {
    isLight
    return Color(4293402155)
}

fun Colors.lightGrayOrSlateGrayColor(): Color = Color(if (isLight) 4293914865 else 4283784041)

fun Colors.grayColor(): Color {
    isLight
    return Color(4284310643)
}

fun Colors.blueColor(): Color {
    isLight
    return Color(4279791069)
}

fun Colors.skyBlueColor(): Color {
    isLight
    return Color(4278230754)
}

/**
 * The light branch is the shared literal of the `whiteColor` family; the dark branch matches
 * `lightRedColor()`.
 */
fun Colors.whiteOrLightRedColor(): Color = Color(if (isLight) 4294967295 else 4294921561)

fun Colors.navyColor3(): Color {
    isLight
    return Color(4279638574)
}

fun Colors.whiteOrSkyBlueColor(): Color = Color(if (isLight) 4294967295 else 4278230754)

fun Colors.whiteOrGreenColor(): Color = Color(if (isLight) 4294967295 else 4281642621)

fun Colors.whiteOrNavyColor(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun Colors.lightGrayOrLightBlueColor(): Color = Color(if (isLight) 4293914865 else 4288792319)

fun Colors.saffronColor(): Color {
    isLight
    return Color(4294953216)
}

/**
 * Both branches are literals not used by any other function in this file.
 */
fun Colors.paleBlueOrMidnightBlueColor(): Color = Color(if (isLight) 4293653503 else 4279580523)

/**
 * The dark literal equals `royalBlueColor()`, and the light literal equals `silverColor()`.
 */
fun Colors.silverOrRoyalBlueColor(): Color = Color(if (isLight) 4289640906 else 4280573365)

/**
 * The light literal equals `darkRedColor()`; the dark one is the white literal.
 */
fun Colors.darkRedOrWhiteColor(): Color = Color(if (isLight) 4291958302 else 4294967295)

fun Colors.cornflowerBlueOrBlueColor(): Color = Color(if (isLight) 4284259583 else 4279791069)

fun Colors.cornflowerBlueOrLightBlueColor(): Color = Color(if (isLight) 4284259583 else 4288792319)

fun Colors.darkRedColor(): Color {
    isLight
    return Color(4291958302)
}

/**
 * Uses the `if`-around-`Color` form. Its light literal is shared with `creamOrBrownColor`, while
 * the dark literal is unique.
 */
fun Colors.creamOrTangerine20Color(): Color = if (isLight) Color(4294898919) else Color(870547728)

fun Colors.royalBlueColor(): Color {
    isLight
    return Color(4280573365)
}

fun Colors.whiteOrNavyColor2(): Color = Color(if (isLight) 4294967295 else 4279638574)

/**
 * The dark literal is the same one `brickRedOrMaroonColor` returns in the dark.
 */
fun Colors.blushOrMaroonColor(): Color = Color(if (isLight) 4294961642 else 4285206036)

fun Colors.redColor2(): Color {
    isLight
    return Color(4293402155)
}

fun Colors.blueColor2(): Color {
    isLight
    return Color(4279791069)
}

fun Colors.lightRedColor(): Color {
    isLight
    return Color(4294921561)
}

fun Colors.lightRedColor2(): Color {
    isLight
    return Color(4294921561)
}

/**
 * The dark literal is the light branch of `brickRedOrLightRedColor` and `brickRedOrMaroonColor`.
 */
fun Colors.redOrBrickRedColor(): Color = Color(if (isLight) 4293402155 else 4290058017)

fun Colors.lightGrayOrSlateGrayColor2(): Color = Color(if (isLight) 4293914865 else 4283784041)

/**
 * The dark literal equals `white20Color()`. `ink20OrWhite20Color2` repeats this function exactly.
 */
fun Colors.ink20OrWhite20Color(): Color = Color(if (isLight) 855966994 else 872415231)

fun Colors.brightOrangeColor(): Color {
    isLight
    return Color(4294868992)
}

fun Colors.silverOrSteelGrayColor(): Color = Color(if (isLight) 4289640906 else 4285891742)

fun Colors.white20Color(): Color {
    isLight
    return Color(872415231)
}

fun Colors.lightRedColor3(): Color {
    isLight
    return Color(4294921561)
}

/**
 * Both branches are unique literals in this file.
 */
fun Colors.paleGreenOrForestGreenColor(): Color = Color(if (isLight) 4293326319 else 4278206759)

fun Colors.red60Color(): Color {
    isLight
    return Color(2582126123)
}

fun Colors.greenOrMintColor(): Color = Color(if (isLight) 4281642621 else 4287287732)

fun Colors.greenColor2(): Color {
    isLight
    return Color(4281642621)
}

fun Colors.whiteOrNavyColor3(): Color = Color(if (isLight) 4294967295 else 4279638574)

/**
 * The reverse of `whiteOrBlackColor`. The light literal is what `blackColor()` returns.
 */
fun Colors.blackOrWhiteColor(): Color = Color(if (isLight) 4278190080 else 4294967295)

fun Colors.creamOrBrownColor(): Color = Color(if (isLight) 4294898919 else 4285086728)

fun Colors.navyOrWhiteColor(): Color = Color(if (isLight) 4279638574 else 4294967295)

fun Colors.whiteOrBlackColor(): Color = Color(if (isLight) 4294967295 else 4278190080)

fun Colors.tangerineColor(): Color {
    isLight
    return Color(4293099792)
}

fun Colors.transparentRedColor(): Color {
    isLight
    return Color(15212075)
}

fun Colors.blackColor(): Color {
    isLight
    return Color(4278190080)
}

fun Colors.lightGrayOrCharcoalColor(): Color = Color(if (isLight) 4293914865 else 4281808705)

fun Colors.transparentWhiteColor(): Color {
    isLight
    return Color(16777215)
}

fun Colors.whiteColor5(): Color {
    isLight
    return Color(4294967295)
}

/**
 * With `isLight` true this gives `lightGrayColor()`'s literal, and with it false
 * `white20Color()`'s literal.
 */
fun Colors.lightGrayOrWhite20Color(): Color = if (isLight) Color(4293914865) else Color(872415231)

fun Colors.white10Color(): Color {
    isLight
    return Color(452984831)
}

fun Colors.slateGrayOrLightGrayColor2(): Color = Color(if (isLight) 4283784041 else 4293914865)

fun Colors.whiteOrNavyColor4(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun Colors.white20Color2(): Color {
    isLight
    return Color(872415231)
}

fun Colors.silverColor(): Color {
    isLight
    return Color(4289640906)
}

fun Colors.blackOrWhiteColor2(): Color = Color(if (isLight) 4278190080 else 4294967295)

fun Colors.redOrNavyColor(): Color = Color(if (isLight) 4293402155 else 4279638574)

/**
 * The dark literal is the light branch of `red20OrRed30Color` and the dark branch of
 * `lightRedOrRed20Color`.
 */
fun Colors.red10OrRed20Color(): Color = Color(if (isLight) 451419691 else 870850091)

fun Colors.white50Color2(): Color {
    isLight
    return Color(2164260863)
}

fun Colors.whiteColor6(): Color {
    isLight
    return Color(4294967295)
}

fun Colors.darkRedColor2(): Color {
    isLight
    return Color(4291958302)
}

fun Colors.ink10OrWhite10Color(): Color = Color(if (isLight) 436536594 else 452984831)

fun Colors.orangeColor3(): Color {
    isLight
    return Color(4294616385)
}

fun Colors.redColor3(): Color {
    isLight
    return Color(4293402155)
}

/**
 * The dark literal is the light branch of `ink40OrWhite20Color`.
 */
fun Colors.brickRedOrInk40Color(): Color = if (isLight) Color(4290058017) else Color(1711605010)

fun Colors.ink20OrWhite20Color2(): Color = Color(if (isLight) 855966994 else 872415231)

fun Colors.redColor4(): Color {
    isLight
    return Color(4293402155)
}

fun Colors.lightGrayOrSlateGrayColor3(): Color = Color(if (isLight) 4293914865 else 4283784041)

fun Colors.redColor5(): Color {
    isLight
    return Color(4293402155)
}

/**
 * The light literal equals the dark branch of `red10OrRed20Color`.
 */
fun Colors.red20OrRed30Color(): Color = Color(if (isLight) 870850091 else 1307057707)

fun Colors.blackColor2(): Color {
    isLight
    return Color(4278190080)
}

fun Colors.whiteOrSlateGrayColor(): Color = Color(if (isLight) 4294967295 else 4283784041)

fun Colors.whiteOrInkColor(): Color = Color(if (isLight) 4294967295 else 4278519058)

/**
 * The reverse of `cornflowerBlueOrBlueColor`. The light literal is the one `blueColor()` returns.
 */
fun Colors.blueOrCornflowerBlueColor(): Color = Color(if (isLight) 4279791069 else 4284259583)

fun Colors.amberOrYellowColor3(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun Colors.lightGrayOrWhite10Color(): Color = if (isLight) Color(4293914865) else Color(452984831)

fun Colors.navyColor4(): Color {
    isLight
    return Color(4279638574)
}

fun Colors.redColor6(): Color {
    isLight
    return Color(4293402155)
}

fun Colors.whiteOrLightRedColor2(): Color = Color(if (isLight) 4294967295 else 4294921561)

fun Colors.lightRedOrLightGrayColor(): Color = Color(if (isLight) 4294921561 else 4293914865)

fun Colors.redColor7(): Color {
    isLight
    return Color(4293402155)
}

fun Colors.whiteColor7(): Color {
    isLight
    return Color(4294967295)
}

fun Colors.whiteOrGreenColor2(): Color = Color(if (isLight) 4294967295 else 4281642621)

/**
 * The dark branch uses `white10Color()`'s literal; the light branch uses `slateGrayColor()`'s.
 */
fun Colors.slateGrayOrWhite10Color(): Color = if (isLight) Color(4283784041) else Color(452984831)

fun Colors.darkRedColor3(): Color {
    isLight
    return Color(4291958302)
}

fun Colors.lightGrayColor(): Color {
    isLight
    return Color(4293914865)
}

fun Colors.redOrWhiteColor(): Color = Color(if (isLight) 4293402155 else 4294967295)

fun Colors.whiteOrSlateGrayColor2(): Color = Color(if (isLight) 4294967295 else 4283784041)

fun Colors.whiteOrNavyColor5(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun Colors.silverColor2(): Color {
    isLight
    return Color(4289640906)
}

fun Colors.whiteColor8(): Color {
    isLight
    return Color(4294967295)
}

fun Colors.lightGrayOrNavyColor(): Color = Color(if (isLight) 4293914865 else 4279638574)

/**
 * Returns one fixed literal. It is not shared with any other function here.
 */
fun Colors.ink90Color(): Color {
    isLight
    return Color(3859088658)
}

fun Colors.lightRedColor4(): Color {
    isLight
    return Color(4294921561)
}

/**
 * The light branch is the `redColor` literal and the dark branch is the `darkRedColor` literal.
 */
fun Colors.redOrDarkRedColor(): Color = Color(if (isLight) 4293402155 else 4291958302)

fun Colors.lightGrayOrSlateGrayColor4(): Color = Color(if (isLight) 4293914865 else 4283784041)

fun Colors.red90Color(): Color {
    isLight
    return Color(3873971755)
}

/**
 * The light literal is shared with `redOrBrickRedColor`'s dark branch; the dark literal with
 * `blushOrMaroonColor`'s dark branch.
 */
fun Colors.brickRedOrMaroonColor(): Color = Color(if (isLight) 4290058017 else 4285206036)

fun Colors.skyBlueColor2(): Color {
    isLight
    return Color(4278230754)
}

fun Colors.inkOrWhiteColor2(): Color = Color(if (isLight) 4278519058 else 4294967295)

fun Colors.ink30Color(): Color {
    isLight
    return Color(1292174610)
}

fun Colors.inkOrWhiteColor3(): Color = Color(if (isLight) 4278519058 else 4294967295)

fun Colors.skyBlueOrWhiteColor(): Color = Color(if (isLight) 4278230754 else 4294967295)

fun Colors.amberOrYellowColor4(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun Colors.whiteOrInkColor2(): Color = Color(if (isLight) 4294967295 else 4278519058)

fun Colors.whiteColor9(): Color {
    isLight
    return Color(4294967295)
}

fun Colors.blueColor3(): Color {
    isLight
    return Color(4279791069)
}

/**
 * Uses the `if`-around-`Color` form. The dark branch matches `red10OrRed20Color`'s dark literal.
 */
fun Colors.lightRedOrRed20Color(): Color = if (isLight) Color(4294921561) else Color(870850091)

fun Colors.slateGrayColor(): Color {
    isLight
    return Color(4283784041)
}

fun Colors.lightGrayColor2(): Color {
    isLight
    return Color(4293914865)
}

fun Colors.blueOrLightBlueColor(): Color = Color(if (isLight) 4279791069 else 4288792319)

/**
 * The reverse of `redOrLightRedColor`.
 */
fun Colors.lightRedOrRedColor(): Color = Color(if (isLight) 4294921561 else 4293402155)

fun Colors.lightGrayOrInkColor(): Color = Color(if (isLight) 4293914865 else 4278519058)

fun Colors.silverColor3(): Color {
    isLight
    return Color(4289640906)
}

fun Colors.blackOrLightGrayColor(): Color = Color(if (isLight) 4278190080 else 4293914865)

fun Colors.greenOrEmerald20Color2(): Color = if (isLight) Color(4281642621) else Color(855739476)

fun Colors.navyColor5(): Color {
    isLight
    return Color(4279638574)
}

fun Colors.navyOrLightGrayColor(): Color = Color(if (isLight) 4279638574 else 4293914865)

/**
 * The light literal is `yellowColor()`'s and the dark literal is `paleYellowColor()`'s.
 */
fun Colors.yellowOrPaleYellowColor(): Color = Color(if (isLight) 4294761532 else 4294830991)

fun Colors.greenColor3(): Color {
    isLight
    return Color(4281642621)
}

fun Colors.darkRedOrNavyColor(): Color = Color(if (isLight) 4291958302 else 4279638574)

fun Colors.slateGrayOrSilverColor(): Color = Color(if (isLight) 4283784041 else 4289640906)

fun Colors.brightOrangeColor2(): Color {
    isLight
    return Color(4294868992)
}

fun Colors.skyBlueColor3(): Color {
    isLight
    return Color(4278230754)
}

fun Colors.navyColor6(): Color {
    isLight
    return Color(4279638574)
}

/**
 * Shares its light literal with `ink10OrWhite10Color` and its dark literal with `white20Color()`.
 */
fun Colors.ink10OrWhite20Color(): Color = Color(if (isLight) 436536594 else 872415231)

fun Colors.lightRedColor5(): Color {
    isLight
    return Color(4294921561)
}

fun Colors.navyColor7(): Color {
    isLight
    return Color(4279638574)
}

fun Colors.whiteOrNavyColor6(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun Colors.white20Color3(): Color {
    isLight
    return Color(872415231)
}

/**
 * The light literal is `lightRedColor()`'s; the dark literal is not used elsewhere in this file.
 */
fun Colors.lightRedOrPinkColor(): Color = Color(if (isLight) 4294921561 else 4294941087)

fun Colors.redColor8(): Color {
    isLight
    return Color(4293402155)
}

fun Colors.amberOrYellowColor5(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun Colors.white30Color2(): Color {
    isLight
    return Color(1308622847)
}

fun Colors.greenOrMintColor2(): Color = Color(if (isLight) 4281642621 else 4287287732)

fun Colors.lightGrayOrBlackColor(): Color = Color(if (isLight) 4293914865 else 4278190080)

fun Colors.redColor9(): Color {
    isLight
    return Color(4293402155)
}

fun Colors.white40Color(): Color {
    isLight
    return Color(1728053247)
}

fun Colors.greenOrMintColor3(): Color = Color(if (isLight) 4281642621 else 4287287732)

/**
 * Neither literal is used by any other function in this file.
 */
fun Colors.ivoryOrOliveColor(): Color = Color(if (isLight) 4294964684 else 4289893896)

fun Colors.brickRedOrLightRedColor(): Color = Color(if (isLight) 4290058017 else 4294921561)

fun Colors.ink20OrWhite30Color(): Color = Color(if (isLight) 855966994 else 1308622847)

fun Colors.blackOrWhiteColor3(): Color = Color(if (isLight) 4278190080 else 4294967295)

fun Colors.redColor10(): Color {
    isLight
    return Color(4293402155)
}

fun Colors.lightGrayOrSilverColor(): Color = Color(if (isLight) 4293914865 else 4289640906)

/**
 * Pairs two fixed colors: the light branch is `ink30Color()`'s literal and the dark branch is
 * `white40Color()`'s.
 */
fun Colors.ink30OrWhite40Color(): Color = Color(if (isLight) 1292174610 else 1728053247)

fun Colors.whiteOrBlackColor2(): Color = Color(if (isLight) 4294967295 else 4278190080)

fun Colors.whiteColor10(): Color {
    isLight
    return Color(4294967295)
}

/**
 * The light branch is `silverColor()`'s literal and the dark branch is the navy literal.
 */
fun Colors.silverOrNavyColor(): Color = Color(if (isLight) 4289640906 else 4279638574)

fun Colors.lightGrayOrWhite20Color2(): Color = if (isLight) Color(4293914865) else Color(872415231)

fun Colors.blackColor3(): Color {
    isLight
    return Color(4278190080)
}

fun Colors.steelGrayOrSilverColor2(): Color = Color(if (isLight) 4285891742 else 4289640906)

fun Colors.blueColor4(): Color {
    isLight
    return Color(4279791069)
}

/**
 * The dark literal equals `white20Color()`; the light literal equals `brickRedOrInk40Color`'s dark
 * branch.
 */
fun Colors.ink40OrWhite20Color(): Color = Color(if (isLight) 1711605010 else 872415231)

fun Colors.whiteColor11(): Color {
    isLight
    return Color(4294967295)
}

fun Colors.lightGrayOrSilverColor2(): Color = Color(if (isLight) 4293914865 else 4289640906)

/**
 * The dark branch is `white40Color()`'s literal. The light literal is not shared with any other
 * function here.
 */
fun Colors.steelGray70OrWhite40Color(): Color = if (isLight) Color(3010823326) else Color(1728053247)

fun Colors.greenOrMintColor4(): Color = Color(if (isLight) 4281642621 else 4287287732)

fun Colors.yellowColor(): Color {
    isLight
    return Color(4294761532)
}

/**
 * Shares its light literal with `ink10OrWhite10Color` and `ink10OrWhite20Color`, and its dark
 * literal with `white30Color()`. Only the dark palette tells these three apart.
 */
fun Colors.ink10OrWhite30Color(): Color = Color(if (isLight) 436536594 else 1308622847)
