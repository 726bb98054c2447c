/*
 * Exception type that carries only a message string, with no cause attached.
 */
package com.jaldavex.match.domain.model.bet

class BetsToDomainException(message: String) : Exception(message)
