package period.type

/** Whether the two contestants of a scoreboard stand side by side or one above the other. */
enum class ContestantLayout {
    Horizontal,
    Vertical,
}
