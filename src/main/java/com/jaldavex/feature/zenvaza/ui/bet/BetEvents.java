/*
 * Events for the bet screen. Submit, cancel and refresh carry no data and are shared singletons. A
 * selection event carries the chosen index and is created anew each time.
 */
package com.jaldavex.feature.zenvaza.ui.bet;

public interface BetEvents {

    final class BetSubmit implements BetEvents {
        public static final BetSubmit INSTANCE = new BetSubmit();

        private BetSubmit() {
        }
    }

    final class BetCancel implements BetEvents {
        public static final BetCancel INSTANCE = new BetCancel();

        private BetCancel() {
        }
    }

    final class BetRefresh implements BetEvents {
        public static final BetRefresh INSTANCE = new BetRefresh();

        private BetRefresh() {
        }
    }

    final class BetSelected implements BetEvents {
        private final int index;

        /**
         * The index is stored as given; no range check is made here, so a negative or out-of-range
         * value passes through to whoever reads getIndex.
         */
        public BetSelected(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }
    }
}
