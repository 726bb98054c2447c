/*
 * Screen state starts as loading with an empty item list.
 */
package com.jaldavex.offer.sports.ui

data class SportsViewState(

    val loadingVisible: Boolean = true,

    val items: List<SportsListItem> = listOf()
)
