package com.jaldavex.offer.competition.domain.exception

/**
 * Reported when a competition list starts before its market filter source was set.
 */
class CompetitionMarketFilterException : Exception()
