/*
 * Registers the limits analytics mapping by pairing six incoming app event names with the
 * LimitsEventFactory builders that produce their RoxEvent payloads.
 */
package renmera

import analytics6.EventTransformer
import com.jaldavex.analytics.rox.RoxAnalytics

class LimitsTrackingEvents : RoxAnalytics {

    /**
     * Each transformer passes the incoming event to its builder; the limitsSetError transformer
     * ignores the event's contents.
     */
    override val events: List<EventTransformer> =
        listOf(
            EventTransformer("limitTooltip") { LimitsEventFactory.limitTooltipEvent(it) },
            EventTransformer("budget_tooltip") { LimitsEventFactory.budgetTooltipEvent(it) },
            EventTransformer("setFrLimits") { LimitsEventFactory.setFrLimitsEvent(it) },
            EventTransformer("setPlLimits") { LimitsEventFactory.setPlLimitsEvent(it) },
            EventTransformer("manageMyBudget") { LimitsEventFactory.manageMyBudgetEvent(it) },
            EventTransformer("limitsSetError") { LimitsEventFactory.errorDisplayedEvent() }
        )

}
