package com.jaldavex.feature.zenvaza.ui.optin;

import com.jaldavex.compose.NavRoute;

import app.ui.theme.PromotionStep;

public final class OptInScreen extends NavRoute {

    /**
     * The route string is PromotionStep.OPT_IN.toString(), so changing that value changes the
     * route.
     */
    public static final OptInScreen INSTANCE = new OptInScreen();

    private OptInScreen() {
        // Only the route name is given; the remaining arguments use their defaults.
        super(PromotionStep.OPT_IN.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
