/*
 * In strict mode, rethrows the error. Otherwise logs it, with the message when one is given.
 */
package app.errors2

import logging.Logger

object ErrorReporter {

    @JvmStatic
    var strictMode = false

    @JvmStatic
    @Throws(Throwable::class)
    fun report(exception: Throwable, message: String?) {
        if (strictMode) {
            throw exception
        }

        message?.let { Logger.error(exception, message) } ?: Logger.log(exception)
    }
}
