package com.jaldavex.feature.galsavex.ui;

public final class SingleGalsaVexRoute extends com.jaldavex.compose.NavRoute {
    public static final SingleGalsaVexRoute INSTANCE = new SingleGalsaVexRoute();
    /**
     * Navigation key passed to NavRoute. toString returns different text, so use getRoute for
     * routing.
     */
    private static final String route = "singleGalsaVex";

    private SingleGalsaVexRoute() {
        super(route, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
    }

    public final String getRoute() {
        return route;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof SingleGalsaVexRoute) && true);
    }

    @Override
    public int hashCode() {
        return 1491149843;
    }

    @Override
    public String toString() {
        return "GalsaVexSingleDestination";
    }
}
