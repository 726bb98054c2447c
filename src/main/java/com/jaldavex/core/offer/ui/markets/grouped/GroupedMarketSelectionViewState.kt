/*
 * Holds a row's three odds columns; any column left unset stays Gone and is not drawn.
 */
package com.jaldavex.core.offer.ui.markets.grouped

import visibility.Visibility

data class GroupedMarketSelectionViewState(
    val column1ViewState: Visibility<*> = Visibility.Gone,
    val column2ViewState: Visibility<*> = Visibility.Gone,
    val column3ViewState: Visibility<*> = Visibility.Gone
)
