/*
 * Wraps a PayloadMessage builder for DSL code that fills its repeated string payload, either one
 * value or a whole iterable at a time, before building the message.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class PayloadDsl private constructor(private val builder: JalvedorOuter.PayloadMessage.Builder) {
    public fun build(): JalvedorOuter.PayloadMessage = builder.build()

    public fun DslList<String, DslProxy>.addAllPayload(values: Iterable<String>) {
        builder.addAllPayload(values)
    }

    public fun getPayload(): DslList<String, DslProxy> = DslList<String, DslProxy>(builder.getPayloadList())

    /**
     * Appends a single string to the end of the payload list; earlier entries stay in place.
     */
    public fun addPayload(`value`: String) {
        builder.addPayload(value)
    }

    public companion object Factory {
        public fun create(builder: JalvedorOuter.PayloadMessage.Builder): PayloadDsl = PayloadDsl(builder)
    }
}
