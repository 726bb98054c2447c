/*
 * Declares the two calls for user communication preferences, which share one path. GET returns the
 * DTO as a Single, and PUT sends a DTO as the body and completes with no value.
 */
package app.preferences2

import app.annotations.Body
import app.annotations.HttpGet
import app.annotations.HttpPut
import com.jaldavex.settings.data.dto.UserCommunicationPreferencesDto
import io.reactivex.Completable
import io.reactivex.Single

interface CommunicationPreferencesApi {

    @HttpGet("v1/me/communication-preferences")
    fun fetchCommunicationPreferences(): Single<UserCommunicationPreferencesDto>

    @HttpPut("v1/me/communication-preferences")
    fun updateCommunicationPreferences(
        @Body preferences: UserCommunicationPreferencesDto,
    ): Completable
}
