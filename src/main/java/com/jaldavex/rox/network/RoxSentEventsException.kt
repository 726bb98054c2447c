/*
 * Wraps a failed event send, keeping the original exception as its cause.
 */
package com.jaldavex.rox.network

internal data class RoxSentEventsException(
    val e: Exception,
) : Exception(e)
