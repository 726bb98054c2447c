package com.jaldavex.pelladex.domain.model

/**
 * Matches only Single selections; returns null when none has this id or a Group's subMarkets is
 * null.
 */
@PublishedApi
internal fun PellaDexMarket.findSelectionById(id: Long) = when (this) {
    is PellaDexMarket.Group ->
        subMarkets?.map { subMarket ->
            subMarket.selections.flatten().filterIsInstance<PellaDexSelection.Single>()
                .firstOrNull { it.id == id }
        }?.firstOrNull { it?.id == id }
    is PellaDexMarket.Single ->
        selections.flatten().filterIsInstance<PellaDexSelection.Single>()
            .firstOrNull { it.id == id }
}
