package state

/**
 * The state of a value being loaded: loading, loaded with its value, or failed.
 */
sealed class Result<out T> {

    object Loading : Result<Nothing>()

    data class Success<out T>(val value: T) : Result<T>()

    object Failure : Result<Nothing>()
}
