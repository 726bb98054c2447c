/*
 * Declares the my bets tutorial step as a single navigation route object, built once with a fixed
 * route string and empty argument and deep-link lists.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep;

import com.jaldavex.compose.NavRoute;

import kotlin.collections.CollectionsKt;

public final class MyBetsStepDestination extends NavRoute {
    public static final MyBetsStepDestination INSTANCE = new MyBetsStepDestination();

    private MyBetsStepDestination() {
        super("evtaVioStep", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    public final String getRoute6() {
        return "evtaVioStep";
    }

    /**
     * Any instance of this class equals any other, which matches the fixed hashCode below.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MyBetsStepDestination)) return false;
        return true;
    }

    public int hashCode() {
        return 627356924;
    }

    public String toString() {
        return "EvtaVioStepDestination";
    }
}
