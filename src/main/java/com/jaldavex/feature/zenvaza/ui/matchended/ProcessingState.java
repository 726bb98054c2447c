/*
 * Singleton navigation route for the processing step; its name is PromotionStep.PROCESSING as a
 * string, and it passes two empty lists to NavRoute.
 */
package com.jaldavex.feature.zenvaza.ui.matchended;

import com.jaldavex.compose.NavRoute;

import app.ui.theme.PromotionStep;

public final class ProcessingState extends NavRoute {
    public static final ProcessingState INSTANCE = new ProcessingState();

    private ProcessingState() {
        super(PromotionStep.PROCESSING.toString(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
