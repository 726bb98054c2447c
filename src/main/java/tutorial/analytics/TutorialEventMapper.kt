/*
 * Converts an analytics Event into a RoxEvent that keeps its name and params.
 */
package tutorial.analytics

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

object TutorialEventMapper {
    fun toRoxEvent(event: Event): RoxEvent = RoxEvent(event.name, event.params)
}
