package app.dorvelix

/**
 * What the winning guesses of a selection brought: the amount won and the number of winners.
 */
data class GuessQuantity(val amount: Int, val count: Int)
