package competition.analytics

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

/**
 * Utility class for converting internal analytics events to RoxEvents.
 */
object AnalyticsEventMapper {

    /**
     * Maps CompetitionPage analytics event to RoxEvent.
     */
    fun mapCompetitionPage(event: Event): RoxEvent {
        // Keys are renamed to snake_case. When params exist but a key is missing, the entry is
        // still written, with a null value.
        val roxParams = HashMap<String, Any?>()

        // Map competitionPage event params to Rox naming
        event.params?.let { params ->
            roxParams["sport_id"] = params["sportId"]
            roxParams["competition_id"] = params["competitionId"]
            roxParams["pinned_competition_id"] = params["pinnedCompetitionId"]
        }

        // The event name is replaced, not copied from the source event.
        return RoxEvent(
            name = "sport_bets_screen",
            parameters = roxParams
        )
    }

    /**
     * Maps any analytics event to RoxEvent by copying its data.
     */
    fun mapGenericEvent(event: Event): RoxEvent {
        // Name and params pass through unchanged, so keys keep their original naming.
        return RoxEvent(
            name = event.name,
            parameters = event.params
        )
    }
}
