/*
 * Models which banner a market section shows: three stateless variants, each held as one shared
 * instance, and an info variant that carries a market id. Every variant keeps equals and hashCode
 * consistent, so all of them work as map or set keys.
 */
package com.jaldavex.core.offer.ui.markets.banner;

public interface MarketBannerState {

    public static final class CashoutBannerState implements MarketBannerState {

        public static final CashoutBannerState instance = new CashoutBannerState();

        private CashoutBannerState() {
        }

        /**
         * The private constructor leaves instance as the only object of this class, so the
         * instanceof test is true only for it; the other two stateless variants work the same way.
         */
        public boolean equals(Object o) {
            return this == o || (o instanceof CashoutBannerState);
        }

        /**
         * A fixed constant is valid because every object equal to this one is the same instance.
         */
        public int hashCode() {
            return 70291741;
        }

        public String toString() {
            return "Cashout";
        }
    }

    public static final class MultiPlusBannerState implements MarketBannerState {

        public static final MultiPlusBannerState instance = new MultiPlusBannerState();

        private MultiPlusBannerState() {
        }

        public boolean equals(Object o) {
            return this == o || (o instanceof MultiPlusBannerState);
        }

        public int hashCode() {
            return 1146990549;
        }

        public String toString() {
            return "MultiPlus";
        }
    }

    public static final class MyCombiBannerState implements MarketBannerState {

        public static final MyCombiBannerState instance = new MyCombiBannerState();

        private MyCombiBannerState() {
        }

        public boolean equals(Object o) {
            return this == o || (o instanceof MyCombiBannerState);
        }

        public int hashCode() {
            return 998370590;
        }

        public String toString() {
            return "MyCombi";
        }
    }

    public static final class MarketInfoBannerState implements MarketBannerState {
        private final long marketId;

        public MarketInfoBannerState(long marketId) {
            this.marketId = marketId;
        }

        public final long getMarketId() {
            return this.marketId;
        }

        /**
         * Two infos are equal when their ids match. For example, two new MarketInfoBannerState(42)
         * objects are equal and share one Long.hashCode value.
         */
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof MarketInfoBannerState) && this.marketId == ((MarketInfoBannerState) obj).marketId);
        }

        public int hashCode() {
            return Long.hashCode(this.marketId);
        }

        public String toString() {
            return "Info(marketId=" + this.marketId + ")";
        }
    }
}
