/*
 * Wraps a CompetitionIdsMessage builder so DSL code can append competition ids and tags, set the
 * scalar fields, and then build the message. The builder is held by reference, so writes made
 * through this class or through any other holder of the builder share one state.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class CompetitionDsl private constructor(private val builder: MatchesOuter.CompetitionIdsMessage.Builder) {
    public fun build(): MatchesOuter.CompetitionIdsMessage = builder.build()

    public fun DslList<Long, DslProxy>.addAllCompetitionIds(values: Iterable<Long>) {
        builder.addAllCompetitionIds(values)
    }

    public fun getCompetitionIds(): DslList<Long, DslProxy> = DslList<Long, DslProxy>(builder.getCompetitionIdsList())

    /**
     * Each call appends one tag, and repeated values are kept as duplicates.
     */
    public fun addTag(`value`: String) {
        builder.addTag(value)
    }

    public fun setPriority(`value`: Int) {
        builder.setPriority(value)
    }

    public fun setName(`value`: String) {
        builder.setName(value)
    }

    public fun setSportId(`value`: Int) {
        builder.setSportId(value)
    }

    public fun setCode(`value`: String) {
        builder.setCode(value)
    }

    public companion object Factory {
        public fun create(builder: MatchesOuter.CompetitionIdsMessage.Builder): CompetitionDsl = CompetitionDsl(builder)
    }
}
