/*
 * Registers for Rox analytics the three tutorial event names that TutorialAnalytics sends, each
 * converted by TutorialEventMapper. The events property returns the same list on every access.
 */
package tutorial.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class TutorialEventMappings : RoxAnalytics {

    private val eventMappers: List<EventTransformer> = listOf(
        EventTransformer("tutorial_screen", TutorialEventMapper::toRoxEvent),
        EventTransformer("tutorial_popin_cta", TutorialEventMapper::toRoxEvent),
        EventTransformer("tutorial_completed_cta", TutorialEventMapper::toRoxEvent)
    )

    override val events: List<EventTransformer> get() = eventMappers
}
