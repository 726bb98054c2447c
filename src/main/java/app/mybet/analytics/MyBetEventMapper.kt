package app.mybet.analytics

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

object MyBetEventMapper {

    /**
     * Forwards the event type and params unchanged as name and fields.
     */
    fun toAnalyticsEvent(event: Event): RoxEvent = RoxEvent(
        eventName = event.type,
        fields = event.params,
    )

    fun lorviLiaCta(event: Event): RoxEvent = RoxEvent(
        eventName = "copy_mybet_cta",
        fields = buildMap<String, Any?> {
            // Null params leave the map empty; a missing screenName still adds the key with null.
            event.params?.let { params ->
                put("screen_name", params["screenName"])
            }
        },
    )

    fun replacePopupCta(event: Event): RoxEvent = RoxEvent(
        eventName = "replace_popup_cta",
        fields = buildMap<String, Any?> {
            event.params?.let { params ->
                put("action_name", params["cta"])
            }
        },
    )

    /**
     * Takes no event, so this event carries a name and no fields.
     */
    fun replacePopupDisplayed(): RoxEvent = RoxEvent(
        eventName = "replace_popup_displayed",
    )

    fun pelmeVoCta(): RoxEvent = RoxEvent(
        eventName = "edit_bet_cta",
    )

    fun mybetShareFilter(event: Event): RoxEvent = RoxEvent(
        eventName = "mybet_share_filter",
        fields = buildMap<String, Any?> {
            event.params?.let { params ->
                put("screen_name", params["screenName"])
                // Only screenName is renamed to snake_case; value keeps its key.
                put("value", params["value"])
            }
        },
    )

    fun mybetShare(event: Event): RoxEvent = RoxEvent(
        eventName = "mybet_share",
        fields = buildMap<String, Any?> {
            event.params?.let { params ->
                put("screen_name", params["screenName"])
                put("value", params["value"])
            }
        },
    )
}
