package app.bet.mapper

/**
 * The bet repository's error mapper. The repository reports every failed call as
 * BetError.Unknown itself, so no member of it is called yet.
 */
class BetErrorMapper
