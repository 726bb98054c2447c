package events

/** The choice made in the popup that offers to replace the slip: keep it or change it. */
enum class ReplacePopupCta {
    KEEP,
    CHANGE,
}
