/*
 * Classifies system bet statuses, treating every status except OK and STAKE_IS_NULL as an error.
 */
package app.betting

fun List<SystemBet>.hasErrors(): Boolean = any {
    it.betStatus != BetValidationResult.OK && it.betStatus != BetValidationResult.STAKE_IS_NULL
}

/**
 * Returns the earliest error in list order, or OK for an empty or error-free list.
 */
fun List<SystemBet>.getFirstErrorCode(): BetValidationResult = firstOrNull {
    it.betStatus != BetValidationResult.OK && it.betStatus != BetValidationResult.STAKE_IS_NULL
}?.betStatus ?: BetValidationResult.OK
