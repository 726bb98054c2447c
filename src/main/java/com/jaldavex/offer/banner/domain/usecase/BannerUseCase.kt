package com.jaldavex.offer.banner.domain.usecase

import io.reactivex.Observable
import bannermodel.Banner
import bannerrepository.BannerRepository

class BannerUseCase(private val repository: BannerRepository) {

    /**
     * Adds no logic; emissions and errors are exactly those of repository.observeBanner.
     */
    fun trackBanner(banner: Banner): Observable<Boolean> =
        repository.observeBanner(banner)
}
