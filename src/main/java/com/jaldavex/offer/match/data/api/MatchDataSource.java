/*
 * Base for one match's data: subclasses implement the id getter and selector, streams for the
 * match, odds and live events, and a refresh.
 */
package com.jaldavex.offer.match.data.api;

import io.reactivex.Observable;

public abstract class MatchDataSource {

    public abstract String getMatchId();

    public abstract void selectMatch(String matchId);

    public abstract Observable observeMatch();

    public abstract Observable observeOdds();

    public abstract Observable observeLiveEvents();

    public abstract void refresh();
}
