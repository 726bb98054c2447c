/*
 * Produces session ids as the string form of a random version 4 UUID.
 */
package com.jaldavex.rox.helper

import java.util.UUID

object UuidSessionIdGenerator {
    fun generateSessionId(): String {
        return UUID.randomUUID().toString()
    }
}
