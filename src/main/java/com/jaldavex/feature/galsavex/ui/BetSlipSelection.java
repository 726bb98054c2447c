/*
 * Four singleton marker types under one interface name which kind of bet slip content is shown.
 * BetSlipSheetContent maps each one to a navigation route and restarts its navigation effect when
 * the value changes. Each nested class has a private constructor and a public INSTANCE, compares
 * equal by type, and returns a fixed hashCode and a fixed log label.
 */
package com.jaldavex.feature.galsavex.ui;

public interface BetSlipSelection {

      final class EditBetSelection implements com.jaldavex.feature.galsavex.ui.BetSlipSelection {
        /**
         * The only instance, since the constructor is private, so code passes and compares this
         * object rather than creating new ones.
         */
        public static final EditBetSelection INSTANCE = new EditBetSelection();

        private EditBetSelection() {
        }

        @Override
        public boolean equals(Object other) {
            // With a single instance, the instanceof test matches exactly what the identity test
            // matches, so equals behaves like reference equality.
            return this == other || ((other instanceof EditBetSelection) && true);
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, because the one instance
            // always yields the same value. The four classes use different constants.
            return 1923646847;
        }

        @Override
        public String toString() {
            // Printed names differ from the class names (EditBet, BetSlipMultiple,
            // BetSlipSingle, BetSlipSystem), so search logs by these strings.
            return "PelmeVo";
        }
    }

      final class MultipleSelection implements com.jaldavex.feature.galsavex.ui.BetSlipSelection {
        public static final MultipleSelection INSTANCE = new MultipleSelection();

        private MultipleSelection() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || ((other instanceof MultipleSelection) && true);
        }

        @Override
        public int hashCode() {
            return -42893465;
        }

        @Override
        public String toString() {
            return "GalsaVexMultiple";
        }
    }

      final class SingleSelection implements com.jaldavex.feature.galsavex.ui.BetSlipSelection {
        public static final SingleSelection INSTANCE = new SingleSelection();

        private SingleSelection() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || ((other instanceof SingleSelection) && true);
        }

        @Override
        public int hashCode() {
            return -621426849;
        }

        @Override
        public String toString() {
            return "GalsaVexSingle";
        }
    }

      final class SystemSelection implements com.jaldavex.feature.galsavex.ui.BetSlipSelection {
        public static final SystemSelection INSTANCE = new SystemSelection();

        private SystemSelection() {
        }

        @Override
        public boolean equals(Object other) {
            return this == other || ((other instanceof SystemSelection) && true);
        }

        @Override
        public int hashCode() {
            return -606489274;
        }

        @Override
        public String toString() {
            return "GalsaVexSystem";
        }
    }


}
