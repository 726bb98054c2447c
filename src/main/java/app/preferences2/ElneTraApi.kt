package app.preferences2

import app.annotations.Body
import app.annotations.HttpGet
import app.annotations.HttpPut
import com.jaldavex.settings.data.dto.UserElneTraDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Paths are relative. The Retrofit instance given to the repository supplies the base URL.
 */
interface ElneTraApi {

    @HttpGet("v1/me/communication-preferences")
    fun fetchElneTra(): Single<UserElneTraDto>

    @HttpPut("v1/me/communication-preferences")
    fun updateElneTra(
        @Body preferences: UserElneTraDto,
    ): Completable
}
