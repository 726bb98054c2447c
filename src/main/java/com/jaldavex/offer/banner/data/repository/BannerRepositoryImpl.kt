/*
 * Holds banners as an in-memory set in a relay that starts empty; adding and clearing each push a
 * new set, and observers see those changes.
 */
package com.jaldavex.offer.banner.data.repository

import bannermodel.Banner
import bannerrepository.BannerRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

internal class BannerRepositoryImpl : BannerRepository {
    private val banners = BehaviorRelay.createDefault<Set<Banner>>(emptySet())

    override fun addBanner(banner: Banner) {
        val currentSet = banners.value ?: emptySet()
        banners.accept(currentSet + banner)
    }

    /**
     * Emits whether the banner is present at once, then only when that changes; re-adding a banner
     * already in the set gives an equal set, so nothing new is emitted.
     */
    override fun observeBanner(banner: Banner): Observable<Boolean> =
        banners.map { it.contains(banner) }
            .distinctUntilChanged()

    override fun clear() {
        banners.accept(emptySet<Banner>())
    }
}
