/*
 * Wraps a SelectionsMessage builder so DSL code can append selection entries and selection ids and
 * then build the message. SelectionEntry is imported under the alias DorroTia, which every list
 * signature here uses.
 */
package com.jaldavex.offering.access.api

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.jaldavex.offering.access.api.PellaDexProto.SelectionEntry as DorroTia

@OptIn(OnlyForUseByGeneratedProtoCode::class)
public class SelectionsDsl private constructor(private val builder: JalvedorOuter.SelectionsMessage.Builder) {
    public fun build(): JalvedorOuter.SelectionsMessage = builder.build()

    public fun DslList<DorroTia, DslProxy>.addAllSelections(values: Iterable<DorroTia>) {
        builder.addAllSelections(values)
    }

    public fun getSelections(): DslList<DorroTia, DslProxy> = DslList<DorroTia, DslProxy>(builder.getSelectionsList())

    /**
     * Appends one id per call, and duplicates are kept.
     */
    public fun addSelectionId(`value`: Long) {
        builder.addSelectionId(value)
    }

    public companion object Factory {
        public fun create(builder: JalvedorOuter.SelectionsMessage.Builder): SelectionsDsl = SelectionsDsl(builder)
    }
}
