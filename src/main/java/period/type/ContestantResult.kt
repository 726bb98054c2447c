package period.type

/** Outcome of a match or period for one contestant; Unknown while it is not decided. */
enum class ContestantResult {
    Win,
    Lose,
    Draw,
    Unknown,
}
