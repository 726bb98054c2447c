/*
 * Turns an optional banner into a concrete state: an empty value becomes NoneBanner, and an item
 * yields its wrapped banner state.
 */
package com.jaldavex.offer.banner.ui

import com.jaldavex.sdk.rx.Optional
import com.jaldavex.sdk.rx.Optional.Empty
import com.jaldavex.sdk.rx.Optional.Item
import offer.banner.ui.OfferBannerState

internal val NoTaxBannerUnwrapper: (Optional<OfferBannerState.BannerState>) -> OfferBannerState.BannerState = { bannerMaybe ->
    when (bannerMaybe) {
        is Empty -> OfferBannerState.BannerState.NoneBanner
        is Item -> bannerMaybe.value
    }
}
