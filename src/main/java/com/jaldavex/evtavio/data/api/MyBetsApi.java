/*
 * Contract for scoreboard sources; both streams are raw, so callers cast their items.
 */
package com.jaldavex.evtavio.data.api;

import io.reactivex.Observable;

public interface MyBetsApi {

    Observable observeBets();

    Observable observeBetCount();
}
