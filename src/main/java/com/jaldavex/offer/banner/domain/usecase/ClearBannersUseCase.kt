/*
 * Forwards to the repository, which resets its banner set to empty.
 */
package com.jaldavex.offer.banner.domain.usecase

import bannerrepository.BannerRepository

class ClearBannersUseCase(
    private val repository: BannerRepository
) {
    fun clearBanners() = repository.clear()
}
