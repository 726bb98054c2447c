package com.jaldavex.feature.zenvaza.ui.rules;

import com.jaldavex.compose.NavRoute;

import app.ui.theme.PromotionStep;

public final class RulesScreen extends NavRoute {

    /**
     * The route string is PromotionStep.RULES.toString(), so changing that value changes the
     * route.
     */
    public static final RulesScreen INSTANCE = new RulesScreen();

    private RulesScreen() {
        // Only the route name is given; the remaining arguments use their defaults.
        super(PromotionStep.RULES.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
