package limits

/**
 * The unit of a time limit as the limits API sends it. The domain's TimeLimit keeps it as a
 * java.util.concurrent.TimeUnit, so the constants carry TimeUnit's names (the callers don't tell
 * which of them the API sends).
 */
enum class LimitTimeUnit {
    SECONDS,
    MINUTES,
    HOURS,
    DAYS,
}
