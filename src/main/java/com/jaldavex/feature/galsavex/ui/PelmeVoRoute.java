package com.jaldavex.feature.galsavex.ui;

public final class PelmeVoRoute extends com.jaldavex.compose.NavRoute {
    public static final PelmeVoRoute INSTANCE = new PelmeVoRoute();
    /**
     * Navigation key passed to NavRoute. toString differs, so use getRoute for routing.
     */
    private static final String route = "pelmeVo";

    private PelmeVoRoute() {
        super(route, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList());
    }

    public final String getRoute() {
        return route;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof PelmeVoRoute) && true);
    }

    @Override
    public int hashCode() {
        return 2023579379;
    }

    @Override
    public String toString() {
        return "PelmeVoDestination";
    }
}
