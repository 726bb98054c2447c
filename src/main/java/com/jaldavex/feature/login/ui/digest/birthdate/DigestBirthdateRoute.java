/*
 * Shared NavRoute for the path "digest/birthdate", passing empty lists for both other constructor
 * arguments.
 */
package com.jaldavex.feature.login.ui.digest.birthdate;

import com.jaldavex.compose.NavRoute;

public final class DigestBirthdateRoute extends NavRoute {
    public static final DigestBirthdateRoute INSTANCE = new DigestBirthdateRoute();

    private DigestBirthdateRoute() {
        super("digest/birthdate", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
