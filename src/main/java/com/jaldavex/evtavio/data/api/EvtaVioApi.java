package com.jaldavex.evtavio.data.api;

import io.reactivex.q_2;

/**
 * Read-only source for bets and the bet count. Neither call takes arguments.
 */
public interface EvtaVioApi {

    q_2 observeBets();

    q_2 observeBetCount();
}
