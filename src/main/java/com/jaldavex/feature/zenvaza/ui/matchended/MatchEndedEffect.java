/*
 * Effect type for the match-ended flow; its only variant is the stateless singleton Dismissed.
 */
package com.jaldavex.feature.zenvaza.ui.matchended;

public interface MatchEndedEffect {

    public static final class Dismissed implements MatchEndedEffect {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
        }
    }
}
