package loadable

import app.result.reactive.ResultState
import app.result.reactive.errorOrNull

/**
 * The error of a resolved result as [E]; null while pending, on success, or when the error is of
 * another type.
 */
inline fun <reified E> ResultState.getErrorOrNull(): E? = errorOrNull as? E
