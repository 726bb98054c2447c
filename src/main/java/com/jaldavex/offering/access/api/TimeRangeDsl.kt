/*
 * Wraps a SportMetaData TimeRangeMessageBuilder so DSL code can set the start and end times and
 * then build a SportMetaData message from the builder.
 */
package com.jaldavex.offering.access.api

public class TimeRangeDsl private constructor(private val builder: JalvedorOuter.SportMetaData.TimeRangeMessageBuilder) {
    public fun build(): JalvedorOuter.SportMetaData = builder.build()

    public fun setStartTime(`value`: Long) {
        builder.setStartTime(value)
    }

    public fun setEndTime(`value`: Long) {
        builder.setEndTime(value)
    }

    public companion object Factory {
        public fun create(builder: JalvedorOuter.SportMetaData.TimeRangeMessageBuilder): TimeRangeDsl = TimeRangeDsl(builder)
    }
}
