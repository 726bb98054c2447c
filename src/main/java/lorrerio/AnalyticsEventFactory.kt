/*
 * Turns generic analytics Event objects into RoxEvent records. Each public builder reads the
 * event's optional params map, copies chosen camelCase keys into a fresh HashMap under snake_case
 * names, and wraps that map with a fixed event name. The builders share no state, so they can be
 * called in any order. A null params map gives an empty parameter map rather than an error. Some
 * builders also name one of their parameter keys in consents.
 */
package lorrerio

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

object AnalyticsEventFactory {

    /**
     * Mission id and content are copied only when present, so their keys are absent rather than
     * null. Template, action and deeplink are always written, even as null. Example: params
     * holding only inAppMessageAction="close" gives {message_template_name=null,
     * message_action=close, message_deeplink=null}.
     */
    fun buildInAppMessageCta(event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->
            params["inAppMessageConcreteMissionId"]?.let { parameters["message_concrete_mission_id"] = it }
            parameters["message_template_name"] = params["inAppMessageTemplateName"]
            parameters["message_action"] = params["inAppMessageAction"]
            parameters["message_deeplink"] = params["inAppMessageDeeplink"]
            params["content"]?.let { parameters["content"] = it }
        }

        return RoxEvent(
            name = "inapp_message_cta",
            parameters = parameters,
            consents = listOf("message_concrete_mission_id")
        )
    }

    /**
     * Uses the same mapping as buildInAppMessageCta but leaves out the deeplink. wasDisplayed only
     * picks between the two event names, so one parameter layout serves both outcomes.
     */
    fun buildInAppMessageDisplayed(event: Event, wasDisplayed: Boolean): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->

            params["inAppMessageConcreteMissionId"]?.let { parameters["message_concrete_mission_id"] = it }
            parameters["message_template_name"] = params["inAppMessageTemplateName"]
            parameters["message_action"] = params["inAppMessageAction"]
            params["content"]?.let { parameters["content"] = it }
        }

        return RoxEvent(
            name = if (wasDisplayed) {
                "inapp_message_displayed"
            } else {
                "inapp_message_not_displayed"
            },
            parameters = parameters,
            consents = listOf("message_concrete_mission_id")
        )
    }

    /**
     * Reuses whatever name the incoming event carries instead of a fixed name, and copies none of
     * its params.
     */
    fun buildTicketingCta(event: Event): RoxEvent = RoxEvent(
        name = event.name,
    )

    fun buildLeaderboardRulesTabCta(event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->
            parameters["mission_id"] = params["missionId"]
            parameters["detail"] = params["detail"]
        }

        return RoxEvent(
            name = "leaderboard_rules_tab_cta",
            parameters = parameters,
        )
    }

    /**
     * Delegates to buildTooltipEvent, so clicked and displayed tooltip events differ only in name.
     */
    fun buildTooltipChallengeClicked(event: Event): RoxEvent {
        return buildTooltipEvent("tooltip_challenge_clicked", event)
    }

    fun buildTooltipChallengeDisplayed(event: Event): RoxEvent {
        return buildTooltipEvent("tooltip_challenge_displayed", event)
    }

    /**
     * Unlike the in-app builders, this one writes the mission id key even when the source value is
     * null. Display format and feature name are added only when present.
     */
    fun buildMissionClaim(event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->
            parameters["message_concrete_mission_id"] = params["inAppMessageConcreteMissionId"]
            params["displayFormat"]?.let { parameters["display_format"] = it }
            params["featureName"]?.let { parameters["feature_name"] = it }
        }

        return RoxEvent(
            name = "mission_claim",
            parameters = parameters,
            consents = listOf("message_concrete_mission_id")
        )
    }

    /**
     * All four keys are always written, as null when missing. Here mission_id is the consent key
     * instead of message_concrete_mission_id.
     */
    fun buildMissionsCta(event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->
            parameters["mission_id"] = params["missionId"]
            parameters["detail"] = params["detail"]
            parameters["display_format"] = params["displayFormat"]
            parameters["action"] = params["action"]
        }

        return RoxEvent(
            name = "missions_cta",
            parameters = parameters,
            consents = listOf("mission_id")
        )
    }

    /**
     * Has the same tutorial_name and action_name mapping as buildTutorialPopinCta; only the
     * emitted name differs, so a change to the key set affects both.
     */
    fun buildTutorialCompletedCta(event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->
            parameters["tutorial_name"] = params["tutorialName"]
            parameters["action_name"] = params["actionName"]
        }

        return RoxEvent(
            name = "tutorial_completed_cta",
            parameters = parameters,
        )
    }

    fun buildTutorialPopinCta(event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->
            parameters["tutorial_name"] = params["tutorialName"]
            parameters["action_name"] = params["actionName"]
        }

        return RoxEvent(
            name = "tutorial_popin_cta",
            parameters = parameters,
        )
    }

    /**
     * Carries step_name where the other tutorial builders carry action_name.
     */
    fun buildTutorialScreen(event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->
            parameters["tutorial_name"] = params["tutorialName"]
            parameters["step_name"] = params["stepName"]
        }

        return RoxEvent(
            name = "tutorial_screen",
            parameters = parameters,
        )
    }

    /**
     * Writes all four keys even when their values are null, so both tooltip events always have an
     * identical layout.
     */
    private fun buildTooltipEvent(eventName: String, event: Event): RoxEvent {
        val parameters = HashMap<String, Any?>()
        event.params?.let { params ->
            parameters["mission_id"] = params["missionId"]
            parameters["feature_name"] = params["featureName"]
            parameters["detail"] = params["detail"]
            parameters["display_format"] = params["displayFormat"]
        }

        return RoxEvent(name = eventName, parameters = parameters)
    }
}
