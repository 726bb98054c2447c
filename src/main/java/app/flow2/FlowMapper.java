package app.flow2;

import kotlinx.coroutines.flow.Flow;

import app.events.domain.EventDomain;
import app.events.domain.MatchRequest;

public interface FlowMapper {
    /**
     * Takes one MatchRequest per call and returns the mapped Flow value.
     */
    Flow<EventDomain> map(MatchRequest request);
}
