/*
 * Declares events for the my-team screen. The one shown, going to the popular view, carries no
 * data and exists as a single shared instance.
 */
package com.jaldavex.feature.myteam.ui;

public interface MyTeamEvent {
    public static final class GoToPopular implements MyTeamEvent {
        public static final MyTeamEvent.GoToPopular instance = new com.jaldavex.feature.myteam.ui.MyTeamEvent.GoToPopular();
        private GoToPopular() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MyTeamEvent.GoToPopular)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Every GoToPopular equals every other one, so this fixed hash code stays consistent
            // with equals.
            return 1318187035;
        }

        @Override
        public String toString() {
            return "GoToPopular";
        }
    }
}
