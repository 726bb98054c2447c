/*
 * Defines the competition screen's events: a singleton that asks for the suspended-odds tooltip
 * and a navigation event that carries one event id. Both compare by content, and the singleton
 * compares by type alone.
 */
package com.jaldavex.offer.competition.ui.base;

public interface CompetitionUiEvent {

    public static final class CompetitionDisplaySuspendedOddsTooltip implements CompetitionUiEvent {
        /**
         * The private constructor makes this the only instance, so the fixed hash below stays
         * consistent with equals.
         */
        public static final CompetitionUiEvent.CompetitionDisplaySuspendedOddsTooltip instance = new CompetitionUiEvent.CompetitionDisplaySuspendedOddsTooltip();

        private CompetitionDisplaySuspendedOddsTooltip() {}

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CompetitionUiEvent.CompetitionDisplaySuspendedOddsTooltip)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1260096118;
        }

        public String toString() {
            // This prints the same text as the all-bets tooltip action, so this string alone does
            // not tell the two apart.
            return "DisplaySuspendedOddsTooltip";
        }

    }

    public static final class CompetitionGoToMatchDetails implements CompetitionUiEvent {

        private final long eventId;

        public CompetitionGoToMatchDetails(long eventId) {
            this.eventId = eventId;
        }

        public final long getEventId() {
            return this.eventId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CompetitionUiEvent.CompetitionGoToMatchDetails)) {
                return false;
            }
            CompetitionUiEvent.CompetitionGoToMatchDetails that = (CompetitionUiEvent.CompetitionGoToMatchDetails) other;
            // Equality and hashCode both rest on eventId alone. For example, two events for id 42
            // are equal and both hash to Long.hashCode(42), which is 42.
            return this.eventId == that.eventId;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.eventId);
        }

        public String toString() {
            return "GoToMatchDetails(eventId=" + this.eventId + ")";
        }
    }
}
