package com.jaldavex.mission.ui

/**
 * Route of the challenge list, the start destination of the missions tab's navigation graph.
 */
object ChallengeRoute {
    const val route = "challenge"
}
