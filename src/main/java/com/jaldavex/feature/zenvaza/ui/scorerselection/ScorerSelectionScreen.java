package com.jaldavex.feature.zenvaza.ui.scorerselection;

import com.jaldavex.compose.NavRoute;

import app.ui.theme.PromotionStep;

public final class ScorerSelectionScreen extends NavRoute {

    /**
     * The route string is PromotionStep.SCORER_SELECTION.toString(), so changing that value
     * changes the route.
     */
    public static final ScorerSelectionScreen INSTANCE = new ScorerSelectionScreen();

    private ScorerSelectionScreen() {
        // Only the route name is given; the remaining arguments use their defaults.
        super(PromotionStep.SCORER_SELECTION.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
