/*
 * Models the animated scoreboard's three states, idle, active and finished, as stateless final
 * classes, each exposing one shared INSTANCE behind a private constructor.
 */
package com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard;

public interface AnimatedScoreboardState {
    /**
     * None of these classes overrides equals, so states are matched by reference against INSTANCE.
     */
    final class IdleState implements AnimatedScoreboardState {
        public static final IdleState INSTANCE = new IdleState();

        private IdleState() {}
    }

    final class ActiveState implements AnimatedScoreboardState {
        public static final ActiveState INSTANCE = new ActiveState();

        private ActiveState() {}
    }

    final class FinishedState implements AnimatedScoreboardState {
        public static final FinishedState INSTANCE = new FinishedState();

        private FinishedState() {}
    }
}
