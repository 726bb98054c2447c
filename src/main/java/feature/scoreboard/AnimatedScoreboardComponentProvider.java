/*
 * Exposes the injector that supplies dependencies to the animated scoreboard view.
 */
package feature.scoreboard;

public interface AnimatedScoreboardComponentProvider {
   AnimatedScoreboardInjector getAnimatedScoreboardInjector();
}
