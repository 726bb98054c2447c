/*
 * Immutable state for an event display: its specs, a home icon, text and an away icon.
 */
package com.jaldavex.feature.sankacommon.ui.eventdisplay

data class EventDisplayViewState(
    val specs: EventDisplaySpecs = EventDisplaySpecs(),
    val iconHome: String = "",
    val text: String = "",
    val iconAway: String = "",
)
