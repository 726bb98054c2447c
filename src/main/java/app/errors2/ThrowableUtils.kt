/*
 * Rethrows in strict mode; otherwise forwards to ErrorReporter, or logs directly when there is no
 * message.
 */
@file:JvmName("ThrowableUtils")

package app.errors2

import logging.Logger

fun Throwable.reportThrowable() {
    if (ErrorReporter.strictMode) {
        throw this
    } else {
        message?.let { ErrorReporter.report(this, message) } ?: Logger.log(this)
    }
}
