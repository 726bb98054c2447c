package bannerrepository

import bannermodel.Banner
import io.reactivex.Observable

/**
 * The banners added (dismissed) so far; observing one tells whether it is among them.
 */
interface BannerRepository {
    fun addBanner(banner: Banner)

    fun observeBanner(banner: Banner): Observable<Boolean>

    fun clear()
}
