package com.jaldavex.offer.competition.data.datasources.outright;

import io.reactivex.q_2;

public abstract class OutrightDataSource2 {

    /**
     * Lifecycle hooks do nothing by default. Subclasses override only what they need.
     */
    public void onStart() {}

    public void onStop() {}

    public abstract q_2 observeOutrights();

    public abstract q_2 observeOutrightMarkets();

    public abstract void refresh();

}
