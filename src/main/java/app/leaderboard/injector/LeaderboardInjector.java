/*
 * Injection entry point that fills a LeaderboardActivity's dependencies when handed the activity.
 */
package app.leaderboard.injector;

import com.jaldavex.feature.leaderboard.ui.LeaderboardActivity;

public interface LeaderboardInjector {
   void inject(LeaderboardActivity activity);
}
