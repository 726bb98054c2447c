/*
 * Singleton navigation route for bingo. Its route name is the text of PromotionStep.BINGO, and it
 * passes two empty lists to NavRoute.
 */
package com.jaldavex.feature.zenvaza.ui.bingo;

import com.jaldavex.compose.NavRoute;

import app.ui.theme.PromotionStep;

public final class BingoScreen extends NavRoute {
    public static final BingoScreen INSTANCE = new BingoScreen();

    private BingoScreen() {
        super(PromotionStep.BINGO.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
