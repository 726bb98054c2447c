/*
 * Converts app events into RoxEvent objects, mostly by copying selected parameters under new keys.
 * Sport and session events are built from scratch with fixed output names. Deposit and open-screen
 * events start from RoxEvent's own factories and then gain in-app message fields, but only when
 * the factory's parameter map is mutable.
 */
package app.analytics.events

import analytics6.Event
import com.jaldavex.analytics.rox.RoxEvent

object RoxEventMapper {

    // these events are built from the origin event through RoxAnalytics.sportEventMappers.
    private fun buildSessionStatement(
        event: Event,
    ): RoxEvent {
        // When params exist, every listed key is written, so a missing source key gives a null
        // value rather than an absent key.
        val params = HashMap<String, Any?>()
        // only construct params if not null
        event.params?.let {
            params["betting_slip_selections_count"] = it["betting_slip_selections_count"]
        }
        return RoxEvent("session_statement", params)
    }

    private fun buildSportEvent(
        event: Event,
        eventName: String,
        ): RoxEvent {
        val params = HashMap<String, Any?>()
        // only construct params if not null
        event.params?.let {
            params["category"] = it["category"]
            // Source keys are camelCase and output keys are snake_case, so sportId 7 becomes
            // sport_id 7.
            params["sport_id"] = it["sportId"]
            params["competition_id"] = it["competitionId"]
            params["pinned_competition_id"] = it["pinnedCompetitionId"]
        }
        return RoxEvent(eventName, params)
    }

    fun mapDepositSuccess(event: Event): RoxEvent {
        val result = RoxEvent.depositSuccess(event)
        // Extra fields are added only when the factory returned a mutable map; otherwise the
        // result is returned unchanged. Unlike the builders, this path skips null source values,
        // so no null entries are added.
        if (result.parameters is MutableMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val map = result.parameters as MutableMap<String, Any?>
            event.params?.let {
                (it["inAppMessageConcreteMissionId"])?.let{value -> map["message_concrete_mission_id"] = value }
                (it["inAppMessageTemplateName"])?.let{value -> map["message_template_name"] = value }
            }
        }
        return result
    }

    fun mapOpenScreen(event: Event): RoxEvent {
        val result = RoxEvent.openScreen(event)
        if (result.parameters is MutableMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val map = result.parameters as MutableMap<String, Any?>
            event.params?.let {
                (it["inAppMessageConcreteMissionId"])?.let{value -> map["message_concrete_mission_id"] = value }
                (it["inAppMessageTemplateName"])?.let{value -> map["message_template_name"] = value }
            }
        }
        return result
    }

    fun mapSessionStatement(event: Event): RoxEvent {
        return buildSessionStatement(event)
    }

    fun mapSportItemCta(event: Event): RoxEvent {
        return buildSportEvent(event, "sport_item_cta")
    }

    fun mapSportListItemCta(event: Event): RoxEvent {
        return buildSportEvent(event, "sports_list_item_cta")
    }
}
