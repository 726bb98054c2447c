/*
 * Four singleton navigation targets for the casino bonus message, game, terms, home and close,
 * none carrying data.
 */
package com.jaldavex.inappmessage.ui.casinobonus;

public interface CasinoBonusNavigation {
    /**
     * Private constructors steer callers to the shared INSTANCE, and the default identity equals
     * is what compares these objects.
     */
    final class ShowGame implements CasinoBonusNavigation {
        public static final ShowGame INSTANCE = new ShowGame();

        private ShowGame() {}
    }

    final class ShowTerms implements CasinoBonusNavigation {
        public static final ShowTerms INSTANCE = new ShowTerms();

        private ShowTerms() {}
    }

    final class ShowHome implements CasinoBonusNavigation {
        public static final ShowHome INSTANCE = new ShowHome();

        private ShowHome() {}
    }

    final class ShowClose implements CasinoBonusNavigation {
        public static final ShowClose INSTANCE = new ShowClose();

        private ShowClose() {}
    }
}
