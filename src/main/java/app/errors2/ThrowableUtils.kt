@file:JvmName("ThrowableUtils")

package app.errors2

import pd0.Logger2

fun Throwable.reportThrowable() {
    if (ErrorReporter.strictMode) {
        throw this
    } else {
        // Throwables without a message skip ErrorReporter and are logged directly.
        message?.let { ErrorReporter.report(this, message) } ?: Logger2.log(this)
    }
}
