/*
 * Injection entry point that fills an AnimatedScoreboard's dependencies when handed the view.
 */
package feature.scoreboard;

import com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard.AnimatedScoreboard;

public interface AnimatedScoreboardInjector {
   void inject(AnimatedScoreboard scoreboard);
}
