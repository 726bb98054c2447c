package app.zenvaza.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics
import com.jaldavex.analytics.rox.map

/**
 * Each name repeats an event name sent by ZenvazaAnalytics, so a rename there needs the same change
 * here. The inapp_message events are not listed.
 */
class ZenvazaEventMappings : RoxAnalytics {
    private val mappers = listOf(
        EventTransformer("zenvaza_error_displayed") { it.map() },
        EventTransformer("error_displayed") { it.map() },
        EventTransformer("deposit_necessary_error_cta") { it.map() },
        EventTransformer("tooltip_challenge_clicked") { it.map() },
        EventTransformer("zenvaza_optin_cta") { it.map() },
        EventTransformer("period_zenvaza_selected") { it.map() },
        EventTransformer("period_zenvaza_validated") { it.map() },
        EventTransformer("edit_zenvaza_selection") { it.map() },
        EventTransformer("add_zenvaza_selection") { it.map() }
    )

    override val events: List<EventTransformer> get() = mappers
}
