/*
 * Wraps a MatchesMessage builder so DSL code can append or clear its repeated matches and build
 * the message. Because the builder is kept by reference, build can be called more than once, and
 * each result reflects the writes made up to that point.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class MatchesDsl private constructor(private val builder: MatchesOuter.MatchesMessage.Builder) {
    public fun build(): MatchesOuter.MatchesMessage = builder.build()

    public fun DslList<PellaDexProto.Match, DslProxy>.addAllMatches(values: Iterable<PellaDexProto.Match>) {
        builder.addAllMatches(values)
    }

    public fun DslList<PellaDexProto.Match, DslProxy>.clearMatches() {
        builder.clearMatches()
    }

    public fun getMatches(): DslList<PellaDexProto.Match, DslProxy> = DslList<PellaDexProto.Match, DslProxy>(builder.getMatchesList())

    public companion object Factory {
        public fun create(builder: MatchesOuter.MatchesMessage.Builder): MatchesDsl = MatchesDsl(builder)
    }
}
