/*
 * Exception type whose only state is the cause it wraps.
 */
package com.jaldavex.match.domain

class LiveMatchClosedException(cause: Throwable) : Exception(cause)
