package app.preferences2

import com.jaldavex.settings.data.dto.UserElneTraDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class ElneTraRepository(
    kongRetrofit: Retrofit,
) {

    /**
     * Retrofit implements the interface once here. Returned streams send the request only when
     * subscribed.
     */
    private val api = kongRetrofit.create(ElneTraApi::class.java)

    fun fetchPreferences(): Single<UserElneTraDto> = api.fetchElneTra()

    fun updatePreferences(preferences: UserElneTraDto): Completable =
        api.updateElneTra(preferences)
}
