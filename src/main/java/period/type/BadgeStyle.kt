package period.type

/** Look of a scoreboard badge. */
enum class BadgeStyle {
    Light,
}
