/*
 * Base for outright data: subclasses supply the outright and market streams and refresh, and the
 * start and stop hooks do nothing unless overridden.
 */
package com.jaldavex.offer.competition.data.datasources.outright;

import io.reactivex.Observable;

public abstract class OutrightDataSource2 {

    public void onStart() {}

    public void onStop() {}

    public abstract Observable observeOutrights();

    public abstract Observable observeOutrightMarkets();

    public abstract void refresh();

}
