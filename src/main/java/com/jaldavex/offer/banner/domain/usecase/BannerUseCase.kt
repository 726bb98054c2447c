package com.jaldavex.offer.banner.domain.usecase

import io.reactivex.Observable
import model.Banner
import repository.BannerRepository

class BannerUseCase(private val repository: BannerRepository) {

    /**
     * Adds no logic; emissions and errors are exactly those of repository.track.
     */
    fun trackBanner(banner: Banner): Observable<Unit> =
        repository.track(banner)
}
