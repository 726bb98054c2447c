package com.jaldavex.offer.popular.ui

import offer.banner.ui.OfferBannerState

// States wrapping a view state resolve to it; the others stand for themselves.
internal val ItemViewStateMapper: (OfferBannerState) -> Any? = { item ->
  when (item) {
    is OfferBannerState.BannerState.Message -> item.viewState
    is OfferBannerState.BannerState.Promotion -> item.viewState
    is OfferBannerState.BannerState.Information -> item.viewState
    is OfferBannerState.BannerState.Warning -> item.viewState
    is OfferBannerState.BannerState.Placeholder -> item
    is OfferBannerState.BannerState.Highlight -> item.viewState
    is OfferBannerState.BannerState.Error -> item.viewState
    is OfferBannerState.BoostedOddsState -> item
    is OfferBannerState.EventState -> item.viewState
    is OfferBannerState.TopPlayersState,
    is OfferBannerState.VelvaRoState,
    -> item
  }
}
