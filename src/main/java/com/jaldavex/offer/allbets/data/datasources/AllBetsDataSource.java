/*
 * Contract for a source exposing an integer stream and a throwable stream, with start and stop
 * controls.
 */
package com.jaldavex.offer.allbets.data.datasources;

import io.reactivex.Observable;

public interface AllBetsDataSource {
    Observable<Integer> observeBets();

    Observable<Throwable> observeBetsUpdates();

    void start();

    void stop();
}
