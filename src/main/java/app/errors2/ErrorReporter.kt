package app.errors2

import pd0.Logger2

object ErrorReporter {

    @JvmStatic
    var strictMode = false

    @JvmStatic
    @Throws(Throwable::class)
    fun report(exception: Throwable, message: String?) {
        // In strict mode errors propagate to the caller instead of being logged.
        if (strictMode) {
            throw exception
        }

        message?.let { Logger2.error(exception, message) } ?: Logger2.log(exception)
    }
}
