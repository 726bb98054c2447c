package com.jaldavex.offer.match.domain.model

import android.util.Pair
import app.cart.CartSelectionData
import app.events.domain.EventDomain
import com.jaldavex.offer.match.ui.selection.openSelection

/** The cart item of the single active (hot market) selection [selectionId] of market [marketId]. */
fun EventDomain.openSingleActiveSelection(
    marketId: Long,
    selectionId: Long,
    oddViewPos: Pair<Int, Int>,
    sportId: String,
    onSelection: (CartSelectionData) -> Unit,
) = openSelection(marketId, selectionId, sportId, oddViewPos, false, null, null, null, onSelection)
