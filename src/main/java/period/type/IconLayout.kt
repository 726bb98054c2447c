package period.type

/** Size of a contestant's logo: small beside a name, large in the full header, or stacked. */
enum class IconLayout {
    HORIZONTAL,
    LARGE,
    VERTICAL,
}
