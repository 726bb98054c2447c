/*
 * Lists the market display layouts, each paired with one MarketLayoutType constant from the
 * offering access protobuf API. getValue turns an entry into its proto constant, and
 * MarketLayoutMapper turns a proto constant back into an entry. A new layout therefore needs a new
 * entry here with its proto constant before the mapper can return it.
 */
package app.market;

import com.jaldavex.offering.access.api.OfferingAccessProto;

import org.jetbrains.annotations.NotNull;

public enum MarketLayout {
    /**
     * UNSPECIFIED is also what MarketLayoutMapper returns for any type that no entry matches.
     */
    UNSPECIFIED(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_UNSPECIFIED),
    MATRIX(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_MATRIX),
    SPLIT_CARD(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_SPLIT_CARD),
    GROUP(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_GROUP),
    /**
     * Paired with the singular MARKET_LAYOUT_TYPE_SPACED_BLOCK; lookups compare the proto
     * constant, so the name difference has no effect.
     */
    SPACED_BLOCKS(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_SPACED_BLOCK),
    MULTI_CHOICE(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_MULTI_CHOICE),
    TABS(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_TABS),
    SLIDER(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_SLIDER),
    SIMPLE_MARKET(OfferingAccessProto.MarketLayoutType.MARKET_LAYOUT_TYPE_SIMPLE_MARKET);

    private static final kotlin.enums.EnumEntries LOOKUP = kotlin.enums.EnumEntriesKt.enumEntries(MarketLayout.values());
    @NotNull
    private final OfferingAccessProto.MarketLayoutType value;
    public final OfferingAccessProto.MarketLayoutType getValue() {
        return this.value;
    }

    MarketLayout(OfferingAccessProto.MarketLayoutType value) {
        this.value = value;
    }

}
