/*
 * Turns a market group plus an optional market into a single-market UI item, and offers a helper
 * that yields a one-element or empty list. Each public method only delegates to a private builder,
 * and neither keeps state. The flags and event info come from the group, while every market field
 * falls back to a default, so a null market still yields an item.
 */
package com.jaldavex.offer.match.ui.converter;

import app.markets.CardLayout;
import app.markets.EventInfo;
import app.markets.Market;
import app.markets.MarketItem;
import com.jaldavex.sdk.extension.BooleanExtensionsKt;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class MatchUiConverter {

    public static final MarketItem.Single toMatchUiModel(MarketItem.Group2 group, Market market) {
        return buildMatchUiModel(group, market);
    }

    public static final List listOrEmpty(List list, Function0 block) {
        return buildListOrEmpty(list, block);
    }

    /**
     * Returns an empty list when source is empty or block returns null; otherwise it returns a
     * list holding only block's result. The source's contents are never returned and block is not
     * run for an empty source, so a three-item source with block returning X gives [X].
     */
    private static final List buildListOrEmpty(List source, Function0 block) {
        if (!((Collection) source).isEmpty()) {
            Object item = block.invoke();
            if (item != null) {
                List list = CollectionsKt.listOf(item);
                if (list != null) {
                    return list;
                }
            }
        }

        return CollectionsKt.emptyList();
    }

    private static final MarketItem.Single buildMatchUiModel(MarketItem.Group2 group, Market market) {
        // When market is null, the market-derived values default to id 0, not suspended, no
        // categories, an empty name, no description, a single card with no items, and null
        // selector type and numeric value.
        long marketId = market != null ? market.getId() : 0L;
        long groupId = group.getId();
        Boolean suspendedFlag = market != null ? market.getSuspended() : null;
        // A null suspended flag and a false one both become false; the description flag below is
        // handled the same way.
        boolean suspended = BooleanExtensionsKt.isTrue(suspendedFlag);
        List categories = market != null ? market.getCategories() : null;
        if (categories == null) {
            categories = CollectionsKt.emptyList();
        }

        boolean hasBoost = group.hasBoost();
        boolean isAvailableForCashout = group.isAvailableForCashout();
        boolean isAvailableForMultiplus = group.isAvailableForMultiplus();
        boolean isPelladexEligible = group.isPelladexEligible();
        String formattedName = market != null ? market.getFormattedName() : null;
        if (formattedName == null) {
            formattedName = "";
        }

        String marketName = formattedName;
        Boolean descriptionFlag = market != null ? market.getHasMarketDescription() : null;
        boolean hasMarketDescription = BooleanExtensionsKt.isTrue(descriptionFlag);
        EventInfo eventInfo = group.getEventInfo();
        CardLayout cardLayout = market != null ? market.getCardLayout() : null;
        if (cardLayout == null) {
            cardLayout = new CardLayout.SingleCard(CollectionsKt.emptyList());
        }

        Integer selectorType = market != null ? market.getSelectorType() : null;
        Integer numericValue = market != null ? market.getNumericValue() : null;
        // Arguments must follow the MarketItem.Single constructor's order, and slots not taken
        // from the group or market get fixed null, zero or false values.
        return new MarketItem.Single(marketId, groupId, suspended, categories, null,
                0, hasBoost, isAvailableForCashout, isAvailableForMultiplus, false, isPelladexEligible, marketName, null, hasMarketDescription, eventInfo, null, cardLayout, selectorType, null, null, null, false, false, 0.0D, numericValue, 16552496, null);
    }
}
