/*
 * Screen state whose defaults show loading, hide refresh and hold no banners.
 */
package com.jaldavex.offer.popular.ui

import offer.banner.ui.OfferBannerState

data class PopularBetViewState(
    val isLoadingVisible: Boolean = true,
    val isRefreshVisible: Boolean = false,
    val itemData: List<OfferBannerState> = listOf()
)
