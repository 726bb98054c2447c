package loadable

import app.result.reactive.ResultState
import com.github.michaelbull.result.getError

/**
 * The error of a resolved result as [E]; null while pending, on success, or when the error is of
 * another type.
 */
inline fun <reified E> ResultState.getErrorOrNull(): E? =
    (this as? ResultState.Result)?.result?.getError() as? E
