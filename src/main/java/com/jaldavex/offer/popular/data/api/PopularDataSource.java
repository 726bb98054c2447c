/*
 * Base for a popular-matches stream plus a refresh, both left to subclasses.
 */
package com.jaldavex.offer.popular.data.api;

import io.reactivex.Observable;

public abstract class PopularDataSource {

    public abstract Observable observePopularMatches();

    public abstract void refresh();
}
