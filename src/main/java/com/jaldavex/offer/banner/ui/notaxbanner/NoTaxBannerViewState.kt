/*
 * Holds the two string resources that the banner resolves for its title and description.
 */
package com.jaldavex.offer.banner.ui.notaxbanner

import state.StringResource

data class NoTaxBannerViewState(
    val title: StringResource,
    val description: StringResource,
)
