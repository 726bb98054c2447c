package app.flow2;

import kotlinx.coroutines.flow.e_2;

import app.events.domain.MatchRequest;

public interface FlowMapper {
    /**
     * Takes one MatchRequest per call and returns the mapped e_2 value.
     */
    e_2 map(MatchRequest request);
}
