/*
 * Exposes the injector that supplies dependencies to the leaderboard activity.
 */
package app.leaderboard.injector;

public interface LeaderboardComponentProvider {
   LeaderboardInjector getLeaderboardInjector();
}
