package app.limits.ids

import app.limits.R

/**
 * The message a regulation shows when a limit increase is pending (RegulationLimits.limitType,
 * which LimitsViewModel reads as a string resource): PL has its own, every other regulation the
 * first.
 */
object LimitTypeIds {
    val FIRST = R.string.limits_pending_increase_message
    val SECOND = R.string.limits_pending_increase_message_pl
}
