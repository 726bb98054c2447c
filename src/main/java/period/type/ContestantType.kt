package period.type

/** Which side of a match a contestant plays on. */
enum class ContestantType {
    Home,
    Away,
}
