package com.jaldavex.offer.match.data.api;

import io.reactivex.q_2;

/**
 * Match is keyed by a String id here, and every member is abstract.
 */
public abstract class MatchDataSource {

    public abstract String getMatchId();

    public abstract void selectMatch(String matchId);

    public abstract q_2 observeMatch();

    public abstract q_2 observeOdds();

    public abstract q_2 observeLiveEvents();

    public abstract void refresh();
}
