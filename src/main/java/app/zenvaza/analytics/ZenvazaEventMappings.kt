package app.zenvaza.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import app.analytics.events.RoxEventMapper

/**
 * Each name repeats an event name sent by ZenvazaAnalytics, so a rename there needs the same change
 * here. The inapp_message events are not listed.
 */
class ZenvazaEventMappings : RoxAnalytics {
    private val mappers = listOf(
        EventTransformer("zenvaza_error_displayed") { RoxEventMapper.toEvent(it) },
        EventTransformer("error_displayed") { RoxEventMapper.toEvent(it) },
        EventTransformer("deposit_necessary_error_cta") { RoxEventMapper.toEvent(it) },
        EventTransformer("tooltip_challenge_clicked") { RoxEventMapper.toEvent(it) },
        EventTransformer("zenvaza_optin_cta") { RoxEventMapper.toEvent(it) },
        EventTransformer("period_zenvaza_selected") { RoxEventMapper.toEvent(it) },
        EventTransformer("period_zenvaza_validated") { RoxEventMapper.toEvent(it) },
        EventTransformer("edit_zenvaza_selection") { RoxEventMapper.toEvent(it) },
        EventTransformer("add_zenvaza_selection") { RoxEventMapper.toEvent(it) }
    )

    override val events: List<EventTransformer> get() = mappers
}
