package com.jaldavex.feature.myteam.domain.exception

/**
 * The team has too few players or no market to be shown.
 */
class NoEligibleDataException : Exception()
