/*
 * Contract for a bet-builder event source: RxJava streams for events and odds, plus clearCache and
 * reset.
 */
package com.jaldavex.pelladex.data.api;

import com.jaldavex.pelladex.domain.model.BetBuilderEvent;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface BetBuilderDataSource {
   Observable observeEvents();

   BetBuilderEvent getEvent();

   void clearCache();

   void reset();

   Single fetchOdds(long eventId, long selectionGroupId);
}
