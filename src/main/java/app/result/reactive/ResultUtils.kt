/*
 * Reads the error and ok/err status from a ResultState. Pending gives a null error, and Pending or
 * null gives false for both isErr and isOk.
 */
package app.result.reactive

import com.github.michaelbull.result.getError

val ResultState.errorOrNull
    get() =
        (this as? ResultState.Result)?.result?.getError()

val ResultState?.isErr
    get() =
        (this as? ResultState.Result)?.result?.isErr ?: false

val ResultState?.isOk
    get() =
        (this as? ResultState.Result)?.result?.isOk ?: false
