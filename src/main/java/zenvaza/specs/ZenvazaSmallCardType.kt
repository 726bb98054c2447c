package zenvaza.specs

/**
 * The styling of a small challenge card: the default one, or the error one for an expired or
 * lost challenge.
 */
enum class ZenvazaSmallCardType {
    DEFAULT,
    ERROR,
}
