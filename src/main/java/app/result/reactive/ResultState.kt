/*
 * Models an operation as Pending, or as finished with an untyped Result.
 */
package app.result.reactive

sealed interface ResultState {

    data object Pending : ResultState

    data class Result(val result: com.github.michaelbull.result.Result<*, *>) : ResultState

}
