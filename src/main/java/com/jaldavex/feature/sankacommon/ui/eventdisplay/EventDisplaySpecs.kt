/*
 * Wraps the EventDisplaySize that picks EventDisplay's layout and sizes, defaulting to SMALL.
 */
package com.jaldavex.feature.sankacommon.ui.eventdisplay

data class EventDisplaySpecs(
    val type: EventDisplaySize = EventDisplaySize.SMALL
)
