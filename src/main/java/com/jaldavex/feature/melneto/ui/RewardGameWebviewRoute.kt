/*
 * Declares the reward game route with three path arguments, URL, TRACKING_IDENTIFIER and
 * GAME_ORIGIN, and two deep links; buildRoute fills the pattern.
 */
package com.jaldavex.feature.melneto.ui

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.jaldavex.compose.NavRoute
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object RewardGameWebviewRoute : NavRoute(
    route = "melsaTraWebview/{URL}/{TRACKING_IDENTIFIER}/{GAME_ORIGIN}",
    arguments = listOf(
        navArgument("URL") {
            type = NavType.StringType
            /**
             * An empty default lets the bare deep link open the screen, which then fetches the
             * game URL itself.
             */
            defaultValue = ""
            nullable = true
        },
        navArgument("TRACKING_IDENTIFIER") {
            type = NavType.StringType
            // When absent, these arguments stay null.
            defaultValue = null
            nullable = true
        },
        navArgument("GAME_ORIGIN") {
            type = NavType.StringType
            defaultValue = null
            nullable = true
        }
    ),
    deeplinks = listOf(
        navDeepLink {
            uriPattern = "exampleapp://casino/reward-game"
        },
        navDeepLink {
            uriPattern = "exampleapp://casino/reward-game/{URL}"
        }
    )
) {
    /**
     * Builds a route with the given URL, tracking identifier, and game origin.
     * The URL is URL-encoded to ensure special characters are properly handled.
     */
    fun buildRoute(url: String, trackingIdentifier: String?, gameOrigin: String?): String {
        // Encoding keeps a URL inside one path segment: a slash becomes %2F and a space becomes +,
        // so a/b c turns into a%2Fb+c.
        val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
        return "melsaTraWebview/$encodedUrl/$trackingIdentifier/$gameOrigin"
    }
}
