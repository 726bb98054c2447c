/*
 * Forwards every call straight to Timber, with several names per level. d and debug log at debug
 * level. e, error and logError log at error level. w and warn log at warning level. info and both
 * log overloads log at info level. JvmStatic lets Java callers use them as static methods.
 */
package logging

import timber.log.Timber

/**
 * The app's log calls, written to Timber.
 */
object Logger {

    // The tag applies to the next call only, as Timber.tag does.
    @JvmStatic
    fun tag(tag: String): Logger = also { Timber.tag(tag) }

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun d(throwable: Throwable) = Timber.d(throwable)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun e(message: String) = Timber.e(message)

    @JvmStatic
    fun e(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun w(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(throwable: Throwable) = Timber.w(throwable)

    /**
     * Timber fills the message from args as a format string, so a literal percent sign in the
     * message needs escaping when args are passed.
     */
    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun log(throwable: Throwable) = Timber.i(throwable)
}
