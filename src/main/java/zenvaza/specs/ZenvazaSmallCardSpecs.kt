package zenvaza.specs

/**
 * When no argument is given, the card uses ZenvazaSmallCardType.DEFAULT.
 */
data class ZenvazaSmallCardSpecs(
    val type: ZenvazaSmallCardType = ZenvazaSmallCardType.DEFAULT
)
