package com.jaldavex.offer.allbets.data.datasources;

import io.reactivex.q_2;

/**
 * Exposes bets and their updates as two streams, plus paired start and stop calls.
 */
public interface AllBetsDataSource {
    q_2 observeBets();

    q_2 observeBetsUpdates();

    void start();

    void stop();
}
