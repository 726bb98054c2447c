package tracking;

import analytics6.Event;

/**
 * An analytics event that builds its own Event (name and params), sent through
 * BettingAnalyticsTracker.trackGenericEvent.
 */
public interface GenericEvent {
    Event toEvent();
}
