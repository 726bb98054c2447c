/*
 * Reads and writes the user's communication preferences through a Retrofit-built
 * CommunicationPreferencesApi, passing its Single and Completable through unchanged.
 */
package app.preferences2

import com.jaldavex.settings.data.dto.UserCommunicationPreferencesDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit

class CommunicationPreferencesRepository(
    kongRetrofit: Retrofit,
) {

    /**
     * Retrofit creates the API once per repository.
     */
    private val api = kongRetrofit.create(CommunicationPreferencesApi::class.java)

    fun fetchPreferences(): Single<UserCommunicationPreferencesDto> = api.fetchCommunicationPreferences()

    fun updatePreferences(preferences: UserCommunicationPreferencesDto): Completable =
        api.updateCommunicationPreferences(preferences)
}
