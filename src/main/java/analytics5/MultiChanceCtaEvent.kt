/*
 * Carries a multichance call-to-action and converts itself into the multichance_cta analytics
 * event.
 */
package analytics5

import analytics6.Event
import com.jaldavex.sdk.extension.putIfNotEmpty

data class MultiChanceCtaEvent(
    val isLive: Boolean,
    val sportId: String,
    val competitionId: Long?,
    val eventId: Long,
    val categoryCode: String,
) {
    fun toAnalyticsEvent() = Event(
        "multichance_cta",
        mutableMapOf(
            "is_live" to isLive.toString(),
            "sport_id" to sportId.toString(),
            "event_id" to eventId.toString(),
            "category_code" to categoryCode,
        ).putIfNotEmpty("competition_id", competitionId?.toString())
    )

    companion object
}
