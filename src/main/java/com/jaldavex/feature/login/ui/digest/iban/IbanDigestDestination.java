/*
 * Singleton navigation route for the IBAN digest screen, built from the path digest/iban and two
 * empty lists.
 */
package com.jaldavex.feature.login.ui.digest.iban;

import com.jaldavex.compose.NavRoute;

public final class IbanDigestDestination extends NavRoute {
    public static final IbanDigestDestination instance = new IbanDigestDestination();
    private IbanDigestDestination() {
        super("digest/iban", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
