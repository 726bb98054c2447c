/*
 * Wraps this Single in a CallPoller; the trigger defaults to null, which selects the logging path.
 */
package com.jaldavex.sdk.polling

import errorreporting.ExceptionReporter
import io.reactivex.Single

fun Single<Any>.createPoller(
    seconds: Long,
    exceptionLogger: ExceptionReporter,
    trigger: Any? = null
): CallPoller {
    return CallPoller(seconds, this, exceptionLogger, trigger)
}
