package app.competition.events

import analytics6.Event
import tracking.GenericEvent
import com.jaldavex.sdk.extension.putIfNotEmpty

/**
 * An event raised from one of the main competition screen action
 *
 * @property sportId the sport id on which the action is done
 * @property competitionId the competition id on which the action is done
 */
data class CompetitionPageAction(val sportId: String, val competitionId: Long?) : GenericEvent {
    /**
     * action_name is always "ranking"; a null competitionId reaches putIfNotEmpty as null rather
     * than as the text "null".
     */
    override fun toEvent(): Event {
        return Event(
            name = "competition_page_action",
            params = mutableMapOf("action_name" to "ranking", "sport_id" to sportId).putIfNotEmpty(
                "competition_id",
                competitionId?.toString()
            )
        )
    }
}
