/*
 * Singleton navigation route for the limits digest screen, built from the path digest/limits and
 * two empty lists.
 */
package com.jaldavex.feature.login.ui.digest.limits;

import com.jaldavex.compose.NavRoute;

public final class LimitsDigestDestination extends NavRoute {
    public static final LimitsDigestDestination instance = new LimitsDigestDestination();
    private LimitsDigestDestination() {
        super("digest/limits", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
