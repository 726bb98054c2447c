/*
 * Represents a call outcome: an optional token, or an error with an optional code.
 */
package app.result

sealed class ApiResult {
    data class Success(val token: String?) : ApiResult()
    data class Error(val error: Throwable, val code: Int?) : ApiResult()
}
