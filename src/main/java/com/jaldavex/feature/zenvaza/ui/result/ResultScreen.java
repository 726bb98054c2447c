package com.jaldavex.feature.zenvaza.ui.result;

import com.jaldavex.compose.NavRoute;

import app.ui.theme.PromotionStep;

public final class ResultScreen extends NavRoute {

    /**
     * The route string is PromotionStep.RESULT.toString(), so changing that value changes the
     * route.
     */
    public static final ResultScreen INSTANCE = new ResultScreen();

    private ResultScreen() {
        // Only the route name is given; the remaining arguments use their defaults.
        super(PromotionStep.RESULT.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
