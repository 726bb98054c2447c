package period.type

/** Size of a scoreboard's timer: the default one or the compact one of small cards. */
enum class TimerSize {
    Default,
    Compact,
}
