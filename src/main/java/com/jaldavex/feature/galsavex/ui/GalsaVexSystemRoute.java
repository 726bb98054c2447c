package com.jaldavex.feature.galsavex.ui;

public final class GalsaVexSystemRoute extends com.jaldavex.compose.NavRoute {
    public static final GalsaVexSystemRoute INSTANCE = new GalsaVexSystemRoute();
    /**
     * Navigation key passed to NavRoute. toString returns different text, so use getRoute for
     * routing.
     */
    private static final String route = "galsaVexSystem";

    private GalsaVexSystemRoute() {
        super(route, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
    }

    public final String getRoute() {
        return route;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof GalsaVexSystemRoute) && true);
    }

    @Override
    public int hashCode() {
        return 1669550028;
    }

    @Override
    public String toString() {
        return "GalsaVexSystemDestination";
    }
}
