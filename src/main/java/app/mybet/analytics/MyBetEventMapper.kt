/*
 * Turns generic analytics Events into RoxEvents, fixing each output name and copying selected
 * params under snake_case keys. A null params map yields an empty parameter map, and an absent key
 * is still written with a null value.
 */
package app.mybet.analytics

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

object MyBetEventMapper {

    /**
     * Passes name and params through unchanged, including a null params map.
     */
    fun toAnalyticsEvent(event: Event): RoxEvent = RoxEvent(
        name = event.name,
        parameters = event.params,
    )

    fun copyBetCta(event: Event): RoxEvent = RoxEvent(
        name = "copy_mybet_cta",
        parameters = buildMap<String, Any?> {
            // Example: params {screenName=Home, x=1} gives {screen_name=Home}; unlisted keys are
            // dropped.
            event.params?.let { params ->
                put("screen_name", params["screenName"])
            }
        },
    )

    fun replacePopupCta(event: Event): RoxEvent = RoxEvent(
        name = "replace_popup_cta",
        parameters = buildMap<String, Any?> {
            // The source key cta is republished as action_name.
            event.params?.let { params ->
                put("action_name", params["cta"])
            }
        },
    )

    /**
     * Takes no Event, so nothing from the source event's params reaches the output.
     */
    fun replacePopupDisplayed(): RoxEvent = RoxEvent(
        name = "replace_popup_displayed",
    )

    fun editBetCta(): RoxEvent = RoxEvent(
        name = "edit_bet_cta",
    )

    fun mybetShareFilter(event: Event): RoxEvent = RoxEvent(
        name = "mybet_share_filter",
        parameters = buildMap<String, Any?> {
            event.params?.let { params ->
                put("screen_name", params["screenName"])
                // Example: {screenName=Bets, value=open} becomes {screen_name=Bets, value=open}.
                put("value", params["value"])
            }
        },
    )

    fun mybetShare(event: Event): RoxEvent = RoxEvent(
        name = "mybet_share",
        parameters = buildMap<String, Any?> {
            event.params?.let { params ->
                put("screen_name", params["screenName"])
                put("value", params["value"])
            }
        },
    )
}
