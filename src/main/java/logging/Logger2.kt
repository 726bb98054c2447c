package logging

/**
 * Subclasses supply only write; every public call is filtered by minLevel first.
 */
abstract class Logger2(
    private var minLevel: LogLevel
) {

    /* ---------- level gate ---------- */
    private fun isLoggable(level: LogLevel): Boolean =
        minLevel <= level

    /* ---------- raw emit (only place that touches backend) ---------- */
    private fun emit(level: LogLevel, msg: String) {
        // Passes messages at or above minLevel in LogLevel order.
        if (isLoggable(level)) write(level, msg)
    }

    /* ---------- irreducible backend method ---------- */
    abstract fun write(level: LogLevel, msg: String)

    /* ---------- public API – everything funnels through emit ---------- */

    // Convenience overloads
    fun debug(msg: String) = emit(LogLevel.DEBUG, msg)
    fun error(msg: String) = emit(LogLevel.ERROR, msg)
    fun info (msg: String) = emit(LogLevel.INFO , msg)

    // Lazy variant with explicit level
    fun logLazy(lvl: LogLevel, msg: () -> String) {
        // msg() runs only when the level is enabled, so costly text is never built for dropped
        // messages.
        if (isEnabled(lvl)) emit(lvl, msg())
    }

    // Level check
    fun isEnabled(lvl: LogLevel): Boolean = minLevel <= lvl


    companion object {
        // Static calls for code without a Logger2 instance; they go to the app's Logger (Timber).
        @JvmStatic
        val logger: Logger = Logger

        @JvmStatic
        fun logMessage(message: String) = Logger.log(message)

        @JvmStatic
        fun logError(throwable: Throwable, message: String) = Logger.e(throwable, message)

        @JvmStatic
        fun logException(throwable: Throwable) = Logger.e(throwable)
    }
}
