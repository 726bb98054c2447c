/*
 * Supplies the RoxAnalytics events list, pairing each incoming event name with a MyBetEventMapper
 * builder. cancel_bet_cta is forwarded with its own name and params, while the others get a fixed
 * name and a filtered parameter set.
 */
package app.mybet.analytics

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class MyBetEventProvider : RoxAnalytics {

    /**
     * edit_bet_cta and replace_popup_displayed ignore the incoming event entirely.
     */
    override val events: List<EventTransformer> = listOf(
        EventTransformer("mybet_share") { MyBetEventMapper.mybetShare(it) },
        EventTransformer("mybet_share_filter") { MyBetEventMapper.mybetShareFilter(it) },
        EventTransformer("edit_bet_cta") { MyBetEventMapper.editBetCta() },
        EventTransformer("cancel_bet_cta") { MyBetEventMapper.toAnalyticsEvent(it) },
        EventTransformer("copy_mybet_cta") { MyBetEventMapper.copyBetCta(it) },
        EventTransformer("replace_popup_displayed") { MyBetEventMapper.replacePopupDisplayed() },
        EventTransformer("replace_popup_cta") { MyBetEventMapper.replacePopupCta(it) },
    )
}
