package com.jaldavex.offer.competition.data.datasources.competition;

import io.reactivex.q_2;

public abstract class CompetitionDataSource {

    /**
     * Lifecycle hooks do nothing by default. Subclasses override only what they need.
     */
    public void onStart() {}

    public void onStop() {}

    public abstract q_2 observeMatches();

    public abstract q_2 observeCompetitionInfo();

    public abstract void refresh();
}
