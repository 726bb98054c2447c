package com.jaldavex.feature.galsavex.ui;

public final class GalsaVexMultipleRoute extends com.jaldavex.compose.NavRoute {
    public static final GalsaVexMultipleRoute INSTANCE = new GalsaVexMultipleRoute();
    /**
     * Navigation key passed to NavRoute. toString returns different text, so use getRoute for
     * routing, not toString.
     */
    private static final String route = "galsaVexMultiple";

    private GalsaVexMultipleRoute() {
        super(route, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
    }

    public final String getRoute() {
        return route;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof GalsaVexMultipleRoute) && true);
    }

    @Override
    public int hashCode() {
        return -122491381;
    }

    @Override
    public String toString() {
        return "GalsaVexMultipleDestination";
    }
}
