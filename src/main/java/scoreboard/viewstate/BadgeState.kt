package scoreboard.viewstate

import period.type.BadgeStyle

sealed class BadgeState(open val text: String, open val style: BadgeStyle) {
    data class Var(override val text: String, override val style: BadgeStyle) : BadgeState(text, style)

    data class Occasion(override val text: String, override val style: BadgeStyle) : BadgeState(text, style)

    /**
     * Empty text and the Light style let callers read BadgeNone like any badge, without a null check.
     */
    data object BadgeNone : BadgeState("", BadgeStyle.Light)
}
