/*
 * Four stateless singleton events from the casino bonus message: claim, open details, dismiss and
 * remind later.
 */
package com.jaldavex.inappmessage.ui.casinobonus;

public interface CasinoBonusEvent {
    /**
     * No class here overrides equals, so events are told apart by type, or by identity with
     * INSTANCE.
     */
    final class ClaimBonus implements CasinoBonusEvent {
        public static final ClaimBonus INSTANCE = new ClaimBonus();

        private ClaimBonus() {}
    }

    final class OpenDetails implements CasinoBonusEvent {
        public static final OpenDetails INSTANCE = new OpenDetails();

        private OpenDetails() {}
    }

    final class DismissBonus implements CasinoBonusEvent {
        public static final DismissBonus INSTANCE = new DismissBonus();

        private DismissBonus() {}
    }

    final class RemindLater implements CasinoBonusEvent {
        public static final RemindLater INSTANCE = new RemindLater();

        private RemindLater() {}
    }
}
