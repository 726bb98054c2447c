package com.jaldavex.offer.popular.data.api;

import io.reactivex.q_2;

/**
 * Abstract with no shared state. Subclasses supply both the stream and refresh.
 */
public abstract class PopularDataSource {

    public abstract q_2 observePopularMatches();

    public abstract void refresh();
}
