package limits

/**
 * The period of a limit as the limits API sends it; the same constants as the domain's
 * app.limits2.Period2, matched by name.
 */
enum class LimitFrequency {
    DAILY,
    WEEKLY,
    MONTHLY,
    ALL_TIME,
}
