/*
 * Events for the bingo screen: submit, cancel and refresh. Each carries no data and exists as one
 * shared instance behind a private constructor, so handlers can match them by type or by identity.
 */
package com.jaldavex.feature.zenvaza.ui.bingo;

public interface BingoEvents {

    final class BingoSubmit implements BingoEvents {
        public static final BingoSubmit INSTANCE = new BingoSubmit();

        private BingoSubmit() {
        }
    }

    final class BingoCancel implements BingoEvents {
        public static final BingoCancel INSTANCE = new BingoCancel();

        private BingoCancel() {
        }
    }

    final class BingoRefresh implements BingoEvents {
        public static final BingoRefresh INSTANCE = new BingoRefresh();

        private BingoRefresh() {
        }
    }
}
