package ota

/**
 * Kind of a translated string sent over the air: one text, or one text per plural keyword.
 */
enum class OtaStringType {
    Singular,
    Plural
}
