/*
 * Singleton navigation route for bet placement. Its route name is the text of
 * PromotionStep.BET_PLACEMENT, and it passes two empty lists to NavRoute.
 */
package com.jaldavex.feature.zenvaza.ui.bet;

import com.jaldavex.compose.NavRoute;

import app.ui.theme.PromotionStep;

public final class BetPlacementScreen extends NavRoute {
    public static final BetPlacementScreen INSTANCE = new BetPlacementScreen();

    private BetPlacementScreen() {
        super(PromotionStep.BET_PLACEMENT.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
