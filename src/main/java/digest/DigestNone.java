/*
 * A single shared navigation route for the path "digest/none", built with two empty lists passed
 * to NavRoute.
 */
package digest;

import com.jaldavex.compose.NavRoute;

public final class DigestNone extends NavRoute {

    public static final DigestNone INSTANCE = new DigestNone();

    private DigestNone() {
        super("digest/none", java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }
}
