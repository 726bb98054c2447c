package app.competition.events

import analytics6.Event
import tracking.GenericEvent

/**
 * A generic event raised when the competition page is filtered
 *
 * @property sportId the id of the sport.
 * @property marketTypeCode code of the selected category.
 */
data class CompetitionFilterEvent(
    val sportId: String,
    val marketTypeCode: String
) : GenericEvent {

    /**
     * The analytics payload sends marketTypeCode under the key "category_code", not under its own
     * property name.
     */
    override fun toEvent(): Event = Event(
        name = "competition_page_filter",
        params = mapOf(
            "sport_id" to sportId,
            "category_code" to marketTypeCode
        )
    )
}
