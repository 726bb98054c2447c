/*
 * Forwards a banner to the repository, which adds it to its shared set.
 */
package com.jaldavex.offer.banner.domain.usecase

import bannermodel.Banner
import bannerrepository.BannerRepository

class AddBannerUseCase(
    private val repository: BannerRepository
) {
    fun addBanner(banner: Banner) = repository.addBanner(banner)
}
