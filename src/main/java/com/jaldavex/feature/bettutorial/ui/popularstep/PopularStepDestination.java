/*
 * A singleton NavRoute named "popularStep" built with two empty lists. Equality reduces to a type
 * check and hashing to a constant.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep;

import com.jaldavex.compose.NavRoute;

import kotlin.collections.CollectionsKt;

public final class PopularStepDestination extends NavRoute {
    public static final PopularStepDestination INSTANCE = new PopularStepDestination();

    private PopularStepDestination() {
        super("popularStep", CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }

    /**
     * Any PopularStepDestination equals any other, which matches the fixed hashCode below.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PopularStepDestination)) return false;
        return true;
    }

    public int hashCode() {
        return 1830067758;
    }

    public String toString() {
        return "PopularStepDestination";
    }
}
