/*
 * Stream events: either a nullable data payload or an empty marker.
 */
package com.jaldavex.sdk.rx

internal sealed class Event {
    object Empty : Event()
    data class Data(val data: Any?) : Event()
}
