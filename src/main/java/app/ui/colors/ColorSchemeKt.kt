package app.ui.colors

import androidx.compose.material.r_2
import androidx.compose.ui.graphics.Color

// Names read `<color when o() is true>Or<color otherwise>`; a trailing number
// tells apart functions that return the same colors.

fun r_2.amberOrYellowColor(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun r_2.whiteColor(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.slateGrayOrLightGrayColor(): Color = Color(if (isLight) 4283784041 else 4293914865)

/**
 * Color(Long) reads the low 32 bits as ARGB with alpha in the top byte. 1308622847 is 0x4DFFFFFF,
 * giving alpha 77/255, about 30%. The other whiteNN functions follow this pattern: 0x1A is 10%,
 * 0x33 is 20%, 0x66 is 40%, 0x80 is 50% and 0xB3 is 70%.
 */
fun r_2.white30Color(): Color {
    isLight
    return Color(1308622847)
}

/**
 * 1726488107 is 0x66E81E2B: redColor's RGB at alpha 0x66, not lightRedColor's RGB. The "40" means
 * 40% alpha.
 */
fun r_2.lightRedOrRed40Color(): Color = if (isLight) Color(4294921561) else Color(1726488107)

fun r_2.redOrLightRedColor(): Color = Color(if (isLight) 4293402155 else 4294921561)

fun r_2.white70Color(): Color {
    isLight
    return Color(3019898879)
}

fun r_2.greenColor(): Color {
    isLight
    return Color(4281642621)
}

fun r_2.paleYellowColor(): Color {
    isLight
    return Color(4294830991)
}

/**
 * This returns the same value as whiteColor, but each is a separate literal, so editing one leaves
 * the other unchanged. The same holds for every numbered twin in this file.
 */
fun r_2.whiteColor2(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.steelGrayOrSilverColor(): Color = Color(if (isLight) 4285891742 else 4289640906)

fun r_2.whiteColor3(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.navyColor(): Color {
    isLight
    return Color(4279638574)
}

fun r_2.orangeColor(): Color {
    isLight
    return Color(4294616385)
}

fun r_2.white50Color(): Color {
    isLight
    return Color(2164260863)
}

fun r_2.mintColor(): Color {
    isLight
    return Color(4287287732)
}

/**
 * 855739476 is 0x33018C54, a 20% alpha whose RGB differs from greenColor's 0x34AE7D. So the two
 * branches differ in hue as well as opacity.
 */
fun r_2.greenOrEmerald20Color(): Color = if (isLight) Color(4281642621) else Color(855739476)

fun r_2.whiteColor4(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.orangeColor2(): Color {
    isLight
    return Color(4294616385)
}

fun r_2.white70Color2(): Color {
    isLight
    return Color(3019898879)
}

fun r_2.amberOrYellowColor2(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun r_2.ochreColor(): Color {
    isLight
    return Color(4290804224)
}

fun r_2.orangeOrPeachColor(): Color = Color(if (isLight) 4294616385 else 4294757266)

fun r_2.inkOrWhiteColor(): Color = Color(if (isLight) 4278519058 else 4294967295)

fun r_2.paleYellowColor2(): Color {
    isLight
    return Color(4294830991)
}

fun r_2.goldOrGoldenYellowColor(): Color = Color(if (isLight) 4292978192 else 4294949906)

fun r_2.silverOrSlateGrayColor(): Color = Color(if (isLight) 4289640906 else 4283784041)

/**
 * The else branch equals amberOrYellowColor's. Only the o() branch differs: 4293181450 here and
 * 4294953984 there.
 */
fun r_2.mustardOrYellowColor(): Color = Color(if (isLight) 4293181450 else 4294761532)

fun r_2.navyColor2(): Color {
    isLight
    return Color(4279638574)
}

fun r_2.darkBlueColor(): Color {
    isLight
    return Color(4279782545)
}

fun r_2.redColor(): Color {
    isLight
    return Color(4293402155)
}

/**
 * This is the mirror of slateGrayOrLightGrayColor: for the same o() result the two return opposite
 * colors. Swapping a caller between them inverts its contrast.
 */
fun r_2.lightGrayOrSlateGrayColor(): Color = Color(if (isLight) 4293914865 else 4283784041)

fun r_2.grayColor(): Color {
    isLight
    return Color(4284310643)
}

fun r_2.blueColor(): Color {
    isLight
    return Color(4279791069)
}

fun r_2.skyBlueColor(): Color {
    isLight
    return Color(4278230754)
}

fun r_2.whiteOrLightRedColor(): Color = Color(if (isLight) 4294967295 else 4294921561)

fun r_2.navyColor3(): Color {
    isLight
    return Color(4279638574)
}

fun r_2.whiteOrSkyBlueColor(): Color = Color(if (isLight) 4294967295 else 4278230754)

fun r_2.whiteOrGreenColor(): Color = Color(if (isLight) 4294967295 else 4281642621)

fun r_2.whiteOrNavyColor(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun r_2.lightGrayOrLightBlueColor(): Color = Color(if (isLight) 4293914865 else 4288792319)

fun r_2.saffronColor(): Color {
    isLight
    return Color(4294953216)
}

fun r_2.paleBlueOrMidnightBlueColor(): Color = Color(if (isLight) 4293653503 else 4279580523)

fun r_2.silverOrRoyalBlueColor(): Color = Color(if (isLight) 4289640906 else 4280573365)

fun r_2.darkRedOrWhiteColor(): Color = Color(if (isLight) 4291958302 else 4294967295)

fun r_2.cornflowerBlueOrBlueColor(): Color = Color(if (isLight) 4284259583 else 4279791069)

fun r_2.cornflowerBlueOrLightBlueColor(): Color = Color(if (isLight) 4284259583 else 4288792319)

fun r_2.darkRedColor(): Color {
    isLight
    return Color(4291958302)
}

/**
 * 870547728 is 0x33E38110: tangerineColor's RGB 0xE38110 at 20% alpha.
 */
fun r_2.creamOrTangerine20Color(): Color = if (isLight) Color(4294898919) else Color(870547728)

fun r_2.royalBlueColor(): Color {
    isLight
    return Color(4280573365)
}

fun r_2.whiteOrNavyColor2(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun r_2.blushOrMaroonColor(): Color = Color(if (isLight) 4294961642 else 4285206036)

fun r_2.redColor2(): Color {
    isLight
    return Color(4293402155)
}

fun r_2.blueColor2(): Color {
    isLight
    return Color(4279791069)
}

fun r_2.lightRedColor(): Color {
    isLight
    return Color(4294921561)
}

fun r_2.lightRedColor2(): Color {
    isLight
    return Color(4294921561)
}

fun r_2.redOrBrickRedColor(): Color = Color(if (isLight) 4293402155 else 4290058017)

fun r_2.lightGrayOrSlateGrayColor2(): Color = Color(if (isLight) 4293914865 else 4283784041)

/**
 * "Ink" is 4278519058, which is 0xFF050512. 855966994 is 0x33050512, that RGB at 20%. 872415231 is
 * 0x33FFFFFF, white at the same alpha, so both branches are equally translucent.
 */
fun r_2.ink20OrWhite20Color(): Color = Color(if (isLight) 855966994 else 872415231)

fun r_2.brightOrangeColor(): Color {
    isLight
    return Color(4294868992)
}

fun r_2.silverOrSteelGrayColor(): Color = Color(if (isLight) 4289640906 else 4285891742)

fun r_2.white20Color(): Color {
    isLight
    return Color(872415231)
}

fun r_2.lightRedColor3(): Color {
    isLight
    return Color(4294921561)
}

fun r_2.paleGreenOrForestGreenColor(): Color = Color(if (isLight) 4293326319 else 4278206759)

/**
 * 2582126123 is 0x99E81E2B: redColor's RGB at alpha 153/255, 60%.
 */
fun r_2.red60Color(): Color {
    isLight
    return Color(2582126123)
}

fun r_2.greenOrMintColor(): Color = Color(if (isLight) 4281642621 else 4287287732)

fun r_2.greenColor2(): Color {
    isLight
    return Color(4281642621)
}

fun r_2.whiteOrNavyColor3(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun r_2.blackOrWhiteColor(): Color = Color(if (isLight) 4278190080 else 4294967295)

fun r_2.creamOrBrownColor(): Color = Color(if (isLight) 4294898919 else 4285086728)

fun r_2.navyOrWhiteColor(): Color = Color(if (isLight) 4279638574 else 4294967295)

/**
 * This is the mirror of blackOrWhiteColor. 4278190080 is 0xFF000000, opaque black, and 4294967295
 * is 0xFFFFFFFF, opaque white.
 */
fun r_2.whiteOrBlackColor(): Color = Color(if (isLight) 4294967295 else 4278190080)

fun r_2.tangerineColor(): Color {
    isLight
    return Color(4293099792)
}

/**
 * 15212075 is 0x00E81E2B, the same RGB as redColor's 4293402155 (0xFFE81E2B) with alpha 0. A blend
 * between the two changes only alpha. This is not Color.Transparent, whose RGB is black.
 */
fun r_2.transparentRedColor(): Color {
    isLight
    return Color(15212075)
}

fun r_2.blackColor(): Color {
    isLight
    return Color(4278190080)
}

fun r_2.lightGrayOrCharcoalColor(): Color = Color(if (isLight) 4293914865 else 4281808705)

/**
 * 16777215 is 0x00FFFFFF: white RGB with alpha 0, so it is invisible yet keeps the white channels.
 */
fun r_2.transparentWhiteColor(): Color {
    isLight
    return Color(16777215)
}

fun r_2.whiteColor5(): Color {
    isLight
    return Color(4294967295)
}

/**
 * The o() branch is opaque light gray. The other branch is 0x33FFFFFF, white at 20% alpha, so what
 * shows through changes between branches.
 */
fun r_2.lightGrayOrWhite20Color(): Color = if (isLight) Color(4293914865) else Color(872415231)

fun r_2.white10Color(): Color {
    isLight
    return Color(452984831)
}

fun r_2.slateGrayOrLightGrayColor2(): Color = Color(if (isLight) 4283784041 else 4293914865)

fun r_2.whiteOrNavyColor4(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun r_2.white20Color2(): Color {
    isLight
    return Color(872415231)
}

fun r_2.silverColor(): Color {
    isLight
    return Color(4289640906)
}

fun r_2.blackOrWhiteColor2(): Color = Color(if (isLight) 4278190080 else 4294967295)

fun r_2.redOrNavyColor(): Color = Color(if (isLight) 4293402155 else 4279638574)

/**
 * Both branches keep redColor's RGB 0xE81E2B and change only alpha. 451419691 is 0x1A (10%) and
 * 870850091 is 0x33 (20%).
 */
fun r_2.red10OrRed20Color(): Color = Color(if (isLight) 451419691 else 870850091)

fun r_2.white50Color2(): Color {
    isLight
    return Color(2164260863)
}

fun r_2.whiteColor6(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.darkRedColor2(): Color {
    isLight
    return Color(4291958302)
}

fun r_2.ink10OrWhite10Color(): Color = Color(if (isLight) 436536594 else 452984831)

fun r_2.orangeColor3(): Color {
    isLight
    return Color(4294616385)
}

fun r_2.redColor3(): Color {
    isLight
    return Color(4293402155)
}

/**
 * 1711605010 is 0x66050512: ink at 40% alpha, while the o() branch is opaque brick red.
 */
fun r_2.brickRedOrInk40Color(): Color = if (isLight) Color(4290058017) else Color(1711605010)

fun r_2.ink20OrWhite20Color2(): Color = Color(if (isLight) 855966994 else 872415231)

fun r_2.redColor4(): Color {
    isLight
    return Color(4293402155)
}

fun r_2.lightGrayOrSlateGrayColor3(): Color = Color(if (isLight) 4293914865 else 4283784041)

fun r_2.redColor5(): Color {
    isLight
    return Color(4293402155)
}

/**
 * 870850091 is 0x33E81E2B (20%) and 1307057707 is 0x4DE81E2B (30%), with the same RGB as redColor.
 */
fun r_2.red20OrRed30Color(): Color = Color(if (isLight) 870850091 else 1307057707)

fun r_2.blackColor2(): Color {
    isLight
    return Color(4278190080)
}

fun r_2.whiteOrSlateGrayColor(): Color = Color(if (isLight) 4294967295 else 4283784041)

fun r_2.whiteOrInkColor(): Color = Color(if (isLight) 4294967295 else 4278519058)

fun r_2.blueOrCornflowerBlueColor(): Color = Color(if (isLight) 4279791069 else 4284259583)

fun r_2.amberOrYellowColor3(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun r_2.lightGrayOrWhite10Color(): Color = if (isLight) Color(4293914865) else Color(452984831)

fun r_2.navyColor4(): Color {
    isLight
    return Color(4279638574)
}

fun r_2.redColor6(): Color {
    isLight
    return Color(4293402155)
}

fun r_2.whiteOrLightRedColor2(): Color = Color(if (isLight) 4294967295 else 4294921561)

fun r_2.lightRedOrLightGrayColor(): Color = Color(if (isLight) 4294921561 else 4293914865)

fun r_2.redColor7(): Color {
    isLight
    return Color(4293402155)
}

fun r_2.whiteColor7(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.whiteOrGreenColor2(): Color = Color(if (isLight) 4294967295 else 4281642621)

/**
 * The o() branch is opaque slate gray. The other branch is 0x1AFFFFFF, white at 10% alpha.
 */
fun r_2.slateGrayOrWhite10Color(): Color = if (isLight) Color(4283784041) else Color(452984831)

fun r_2.darkRedColor3(): Color {
    isLight
    return Color(4291958302)
}

fun r_2.lightGrayColor(): Color {
    isLight
    return Color(4293914865)
}

fun r_2.redOrWhiteColor(): Color = Color(if (isLight) 4293402155 else 4294967295)

fun r_2.whiteOrSlateGrayColor2(): Color = Color(if (isLight) 4294967295 else 4283784041)

fun r_2.whiteOrNavyColor5(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun r_2.silverColor2(): Color {
    isLight
    return Color(4289640906)
}

fun r_2.whiteColor8(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.lightGrayOrNavyColor(): Color = Color(if (isLight) 4293914865 else 4279638574)

/**
 * 3859088658 is 0xE6050512: ink RGB at about 90% alpha.
 */
fun r_2.ink90Color(): Color {
    isLight
    return Color(3859088658)
}

fun r_2.lightRedColor4(): Color {
    isLight
    return Color(4294921561)
}

fun r_2.redOrDarkRedColor(): Color = Color(if (isLight) 4293402155 else 4291958302)

fun r_2.lightGrayOrSlateGrayColor4(): Color = Color(if (isLight) 4293914865 else 4283784041)

/**
 * 3873971755 is 0xE6E81E2B: redColor's RGB at alpha 230/255, about 90%.
 */
fun r_2.red90Color(): Color {
    isLight
    return Color(3873971755)
}

fun r_2.brickRedOrMaroonColor(): Color = Color(if (isLight) 4290058017 else 4285206036)

fun r_2.skyBlueColor2(): Color {
    isLight
    return Color(4278230754)
}

fun r_2.inkOrWhiteColor2(): Color = Color(if (isLight) 4278519058 else 4294967295)

fun r_2.ink30Color(): Color {
    isLight
    return Color(1292174610)
}

fun r_2.inkOrWhiteColor3(): Color = Color(if (isLight) 4278519058 else 4294967295)

fun r_2.skyBlueOrWhiteColor(): Color = Color(if (isLight) 4278230754 else 4294967295)

fun r_2.amberOrYellowColor4(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun r_2.whiteOrInkColor2(): Color = Color(if (isLight) 4294967295 else 4278519058)

fun r_2.whiteColor9(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.blueColor3(): Color {
    isLight
    return Color(4279791069)
}

fun r_2.lightRedOrRed20Color(): Color = if (isLight) Color(4294921561) else Color(870850091)

fun r_2.slateGrayColor(): Color {
    isLight
    return Color(4283784041)
}

fun r_2.lightGrayColor2(): Color {
    isLight
    return Color(4293914865)
}

fun r_2.blueOrLightBlueColor(): Color = Color(if (isLight) 4279791069 else 4288792319)

fun r_2.lightRedOrRedColor(): Color = Color(if (isLight) 4294921561 else 4293402155)

fun r_2.lightGrayOrInkColor(): Color = Color(if (isLight) 4293914865 else 4278519058)

fun r_2.silverColor3(): Color {
    isLight
    return Color(4289640906)
}

fun r_2.blackOrLightGrayColor(): Color = Color(if (isLight) 4278190080 else 4293914865)

fun r_2.greenOrEmerald20Color2(): Color = if (isLight) Color(4281642621) else Color(855739476)

fun r_2.navyColor5(): Color {
    isLight
    return Color(4279638574)
}

fun r_2.navyOrLightGrayColor(): Color = Color(if (isLight) 4279638574 else 4293914865)

fun r_2.yellowOrPaleYellowColor(): Color = Color(if (isLight) 4294761532 else 4294830991)

fun r_2.greenColor3(): Color {
    isLight
    return Color(4281642621)
}

fun r_2.darkRedOrNavyColor(): Color = Color(if (isLight) 4291958302 else 4279638574)

fun r_2.slateGrayOrSilverColor(): Color = Color(if (isLight) 4283784041 else 4289640906)

fun r_2.brightOrangeColor2(): Color {
    isLight
    return Color(4294868992)
}

fun r_2.skyBlueColor3(): Color {
    isLight
    return Color(4278230754)
}

fun r_2.navyColor6(): Color {
    isLight
    return Color(4279638574)
}

/**
 * 436536594 is 0x1A050512 (ink at 10%) and 872415231 is 0x33FFFFFF (white at 20%), so the two
 * branches differ in alpha as well as hue.
 */
fun r_2.ink10OrWhite20Color(): Color = Color(if (isLight) 436536594 else 872415231)

fun r_2.lightRedColor5(): Color {
    isLight
    return Color(4294921561)
}

fun r_2.navyColor7(): Color {
    isLight
    return Color(4279638574)
}

fun r_2.whiteOrNavyColor6(): Color = Color(if (isLight) 4294967295 else 4279638574)

fun r_2.white20Color3(): Color {
    isLight
    return Color(872415231)
}

fun r_2.lightRedOrPinkColor(): Color = Color(if (isLight) 4294921561 else 4294941087)

fun r_2.redColor8(): Color {
    isLight
    return Color(4293402155)
}

fun r_2.amberOrYellowColor5(): Color = Color(if (isLight) 4294953984 else 4294761532)

fun r_2.white30Color2(): Color {
    isLight
    return Color(1308622847)
}

fun r_2.greenOrMintColor2(): Color = Color(if (isLight) 4281642621 else 4287287732)

fun r_2.lightGrayOrBlackColor(): Color = Color(if (isLight) 4293914865 else 4278190080)

fun r_2.redColor9(): Color {
    isLight
    return Color(4293402155)
}

fun r_2.white40Color(): Color {
    isLight
    return Color(1728053247)
}

fun r_2.greenOrMintColor3(): Color = Color(if (isLight) 4281642621 else 4287287732)

fun r_2.ivoryOrOliveColor(): Color = Color(if (isLight) 4294964684 else 4289893896)

fun r_2.brickRedOrLightRedColor(): Color = Color(if (isLight) 4290058017 else 4294921561)

fun r_2.ink20OrWhite30Color(): Color = Color(if (isLight) 855966994 else 1308622847)

fun r_2.blackOrWhiteColor3(): Color = Color(if (isLight) 4278190080 else 4294967295)

fun r_2.redColor10(): Color {
    isLight
    return Color(4293402155)
}

fun r_2.lightGrayOrSilverColor(): Color = Color(if (isLight) 4293914865 else 4289640906)

/**
 * Both branches are translucent. 1292174610 is 0x4D050512 (ink at 30%) and 1728053247 is
 * 0x66FFFFFF (white at 40%).
 */
fun r_2.ink30OrWhite40Color(): Color = Color(if (isLight) 1292174610 else 1728053247)

fun r_2.whiteOrBlackColor2(): Color = Color(if (isLight) 4294967295 else 4278190080)

fun r_2.whiteColor10(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.silverOrNavyColor(): Color = Color(if (isLight) 4289640906 else 4279638574)

fun r_2.lightGrayOrWhite20Color2(): Color = if (isLight) Color(4293914865) else Color(872415231)

fun r_2.blackColor3(): Color {
    isLight
    return Color(4278190080)
}

fun r_2.steelGrayOrSilverColor2(): Color = Color(if (isLight) 4285891742 else 4289640906)

fun r_2.blueColor4(): Color {
    isLight
    return Color(4279791069)
}

fun r_2.ink40OrWhite20Color(): Color = Color(if (isLight) 1711605010 else 872415231)

fun r_2.whiteColor11(): Color {
    isLight
    return Color(4294967295)
}

fun r_2.lightGrayOrSilverColor2(): Color = Color(if (isLight) 4293914865 else 4289640906)

/**
 * 3010823326 is 0xB375849E: steelGray's RGB 0x75849E (from 4285891742) at 70% alpha. 1728053247 is
 * 0x66FFFFFF, white at 40%.
 */
fun r_2.steelGray70OrWhite40Color(): Color = if (isLight) Color(3010823326) else Color(1728053247)

fun r_2.greenOrMintColor4(): Color = Color(if (isLight) 4281642621 else 4287287732)

fun r_2.yellowColor(): Color {
    isLight
    return Color(4294761532)
}

fun r_2.ink10OrWhite30Color(): Color = Color(if (isLight) 436536594 else 1308622847)
