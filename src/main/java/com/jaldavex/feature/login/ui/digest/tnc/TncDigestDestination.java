/*
 * Singleton navigation route for the terms-and-conditions digest screen, built from the path
 * digest/tnc and two empty lists.
 */
package com.jaldavex.feature.login.ui.digest.tnc;

import com.jaldavex.compose.NavRoute;

public final class TncDigestDestination extends NavRoute {
    public static final TncDigestDestination instance = new TncDigestDestination();
    private TncDigestDestination() {
        super("digest/tnc", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
