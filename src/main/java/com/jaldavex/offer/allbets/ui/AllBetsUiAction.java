/*
 * Defines the actions the all-bets screen can emit: a navigation request that carries an event id
 * and a competition id, and one shared tooltip action. Both compare by content rather than by
 * reference.
 */
package com.jaldavex.offer.allbets.ui;

public interface AllBetsUiAction {

   final class AllBetsGoToMatchDetails implements AllBetsUiAction {

        private final long eventId;
        private final long competitionId;

        public AllBetsGoToMatchDetails(long eventId, long competitionId) {
            this.eventId = eventId;
            this.competitionId = competitionId;
        }

        public final long getEventId() {
            return this.eventId;
        }

        public final long getCompetitionId() {
            return this.competitionId;
        }

        /**
         * Two instances are equal only when both ids match, and because the class is final no
         * subclass can take part.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AllBetsUiAction.AllBetsGoToMatchDetails)) {
                return false;
            }
            AllBetsUiAction.AllBetsGoToMatchDetails that = (AllBetsUiAction.AllBetsGoToMatchDetails) other;
            if (this.eventId != that.eventId) {
                return false;
            }
            return this.competitionId == that.competitionId;
        }

        @Override
        public int hashCode() {
            // Combines the ids as 31 * hash(eventId) + hash(competitionId), so eventId 1 and
            // competitionId 2 give 33. It stays consistent with equals because it uses the same
            // two fields.
            return Long.hashCode(this.eventId) * 31 + Long.hashCode(this.competitionId);
        }

        public String toString() {
            // The printed name leaves out the AllBets prefix of the class name.
            return "GoToMatchDetails(eventId=" + this.eventId + ", competitionId=" + this.competitionId + ")";
        }

   }

   final class AllBetsDisplaySuspendedOddsTooltip implements AllBetsUiAction {
        /**
         * The private constructor makes this the only instance, so the identity check and the
         * instanceof check in equals agree.
         */
        public static final AllBetsDisplaySuspendedOddsTooltip instance = new AllBetsDisplaySuspendedOddsTooltip();

        private AllBetsDisplaySuspendedOddsTooltip() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AllBetsUiAction.AllBetsDisplaySuspendedOddsTooltip)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash fits a type whose instances all compare equal.
            return -632748901;
        }

        public String toString() {
            return "DisplaySuspendedOddsTooltip";
        }

   }
}
