/*
 * Wraps a VersionedValueMessage builder so DSL code can set its version and label and then build
 * the message. Each setter overwrites the previous value.
 */
package com.jaldavex.offering.access.api

public class VersionedValueDsl private constructor(private val builder: MatchesOuter.VersionedValueMessage.Builder) {
    public fun build(): MatchesOuter.VersionedValueMessage = builder.build()

    public fun setVersion(`value`: Long) {
        builder.setVersion(value)
    }

    public fun setLabel(`value`: String) {
        builder.setLabel(value)
    }

    public companion object Factory {
        public fun create(builder: MatchesOuter.VersionedValueMessage.Builder): VersionedValueDsl = VersionedValueDsl(builder)
    }
}
