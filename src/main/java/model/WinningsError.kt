package model

/**
 * The error side of a winnings result: no winnings could be fetched or parsed, or they hold no bet.
 */
object WinningsError
