package app.leaderboard.injector

import android.app.Activity

fun Activity.leaderboardInjector(): LeaderboardInjector {
    // Throws ClassCastException if the application does not implement LeaderboardComponentProvider.
    return (application as LeaderboardComponentProvider).leaderboardInjector
}
