/*
 * Events for the match-ended flow with two stateless variants, Closed and Opened; each has a
 * private constructor and exactly one shared instance.
 */
package com.jaldavex.feature.zenvaza.ui.matchended;

public interface MatchEndedEvent {

    public static final class Closed implements MatchEndedEvent {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
        }
    }

    public static final class Opened implements MatchEndedEvent {
        public static final Opened INSTANCE = new Opened();

        private Opened() {
        }
    }
}
