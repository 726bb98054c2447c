/*
 * Base for competition data: subclasses supply the match and info streams and refresh, while the
 * start and stop hooks default to doing nothing.
 */
package com.jaldavex.offer.competition.data.datasources.competition;

import io.reactivex.Observable;

public abstract class CompetitionDataSource {

    public void onStart() {}

    public void onStop() {}

    public abstract Observable observeMatches();

    public abstract Observable observeCompetitionInfo();

    public abstract void refresh();
}
