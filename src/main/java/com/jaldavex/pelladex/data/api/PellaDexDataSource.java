package com.jaldavex.pelladex.data.api;

import com.jaldavex.pelladex.domain.model.PellaDexEvent;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface PellaDexDataSource {
   Observable observeEvents();

   PellaDexEvent getEvent();

   void clearCache();

   void reset();

   /**
    * Odds are requested per event and per selection group, both as long ids.
    */
   Single fetchOdds(long eventId, long selectionGroupId);
}
