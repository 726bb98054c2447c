package logging

/**
 * Logs a non-fatal error: at WARN with a throwable, CrashlyticsTree records it as a non-fatal.
 */
fun logNonFatal(throwable: Throwable) = Logger.warn(throwable)
