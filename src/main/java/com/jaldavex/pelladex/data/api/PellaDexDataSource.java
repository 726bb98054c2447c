package com.jaldavex.pelladex.data.api;

import com.jaldavex.pelladex.domain.model.PellaDexEvent;

import io.reactivex.q_2;
import io.reactivex.x_2;

public interface PellaDexDataSource {
   q_2 observeEvents();

   PellaDexEvent getEvent();

   void clearCache();

   void reset();

   /**
    * Odds are requested per event and per selection group, both as long ids.
    */
   x_2 fetchOdds(long eventId, long selectionGroupId);
}
