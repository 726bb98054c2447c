/*
 * Wraps LoginApi and LogoutApi so that each network call runs on the injected dispatcher. Both
 * proxies are created once per instance. Any exception from Retrofit, including HTTP errors,
 * reaches the caller unchanged.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.feature.login.data.api.dto.IcjeTestRequestDto
import com.jaldavex.feature.login.data.api.dto.LoginRequestDto
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.create
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class LoginRemoteDataSource @Inject constructor(
    retrofitClient: Retrofit,
    private val ioDispatcher: CoroutineContext,
) {
    private val loginApi = retrofitClient.create<LoginApi>()
    private val logoutApi = retrofitClient.create<LogoutApi>()

    suspend fun login(dto: LoginRequestDto): LoginResponseDto = withContext(ioDispatcher) {
        loginApi.login(dto)
    }

    suspend fun logout() = withContext(ioDispatcher) {
        logoutApi.logout()
    }

    suspend fun sendIcjeTest(dto: IcjeTestRequestDto) = withContext(ioDispatcher) {
        loginApi.sendIcjeTest(dto)
    }
}
