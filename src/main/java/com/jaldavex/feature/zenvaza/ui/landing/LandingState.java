/*
 * Singleton navigation route for the landing step; its name is PromotionStep.LANDING as a string,
 * and it passes two empty lists.
 */
package com.jaldavex.feature.zenvaza.ui.landing;

import com.jaldavex.compose.NavRoute;

import app.ui.theme.PromotionStep;

public final class LandingState extends NavRoute {
    public static final LandingState INSTANCE = new LandingState();

    private LandingState() {
        super(PromotionStep.LANDING.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
