package beterror

/**
 * Why a call of the bet repository failed. The repository reports every failed call as Unknown;
 * the cancel screen opens its error dialog for Unavailable and Unknown.
 */
sealed interface BetError {
    data object Unknown : BetError

    data object Unavailable : BetError
}
