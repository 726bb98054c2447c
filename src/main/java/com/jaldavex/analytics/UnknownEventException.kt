package com.jaldavex.analytics

/**
 * Thrown by a tracker asked to transform an event name that it has no mapping for.
 */
class UnknownEventException(eventName: String) : IllegalArgumentException("Unknown event: $eventName")
