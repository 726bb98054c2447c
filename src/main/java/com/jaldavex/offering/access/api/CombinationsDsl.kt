/*
 * Wraps a CombinationMessage builder so DSL code can fill the repeated combinations and
 * combination keys, set the combination id, and then build the message. Every method writes
 * directly to the wrapped builder, so whoever passed in the builder sees the same changes.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class CombinationsDsl private constructor(private val builder: MyCombiProto.CombinationMessage.Builder) {
    public fun build(): MyCombiProto.CombinationMessage = builder.build()

    /**
     * The list receiver only scopes the call; the values are appended to the builder's field, not
     * to that list.
     */
    public fun DslList<MyCombiProto.TimeRange, DslProxy>.addAllCombinations(values: Iterable<MyCombiProto.TimeRange>) {
        builder.addAllCombinations(values)
    }

    public fun getCombinations(): DslList<MyCombiProto.TimeRange, DslProxy> = DslList<MyCombiProto.TimeRange, DslProxy>(builder.getCombinationsList())

    public fun addCombinationKey(`value`: String) {
        builder.addCombinationKey(value)
    }

    public fun setCombinationId(`value`: Long) {
        builder.setCombinationId(value)
    }

    public companion object Factory {
        public fun create(builder: MyCombiProto.CombinationMessage.Builder): CombinationsDsl = CombinationsDsl(builder)
    }
}
