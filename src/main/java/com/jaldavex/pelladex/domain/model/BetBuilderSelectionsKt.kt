/*
 * Finds the Single selection with the given id in a market, or returns null; for a group, every
 * sub-market is searched and the first in list order wins. @PublishedApi lets the public inline
 * forEachSelection call this internal function.
 */
package com.jaldavex.pelladex.domain.model

@PublishedApi
internal fun BetBuilderMarket.findSelectionById(id: Long) = when (this) {
    is BetBuilderMarket.Group ->
        subMarkets?.map { subMarket ->
            subMarket.selections.flatten().filterIsInstance<BetBuilderSelection.Single>()
                .firstOrNull { it.id == id }
        }?.firstOrNull { it?.id == id }
    is BetBuilderMarket.Single ->
        selections.flatten().filterIsInstance<BetBuilderSelection.Single>()
            .firstOrNull { it.id == id }
}
