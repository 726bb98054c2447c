package analytics5

/** The match page was opened; the event carries nothing else. */
object MatchPageOpenedEvent
