/*
 * Wraps two ExclusionApi instances, each built from its own Retrofit client, and maps DTO
 * responses into domain objects where a response has a body. reactivateAccount is the only call
 * that uses the plain retrofit client, and every other call goes through the kong client.
 */
package app.exclusion.remote

import app.exclusion.mapper.ExclusionDtoMapper
import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionRequestDto
import com.jaldavex.account.features.exclusion.domain.ReactivateAccountMapper
import com.jaldavex.account.features.exclusion.domain.RestrictedAccessRightsMapper
import exclusion.model.SelfExclusionRequest
import retrofit2.Retrofit
import retrofit2.create

class ExclusionRemoteDataSource(
    retrofit: Retrofit,
    kongRetrofit: Retrofit,
    private val exclusionDtoMapper: ExclusionDtoMapper,
) {
    /**
     * Each create call binds the interface to its own client, so the same path resolves to a
     * different base URL depending on which field makes the call.
     */
    private val retrofitApi: ExclusionApi = retrofit.create()
    private val kongApi: ExclusionApi = kongRetrofit.create()

    fun getTemporaryClosureReasons() = kongApi.getTemporaryClosureReasons().map { exclusionDtoMapper.map(it) }

    fun getRestrictedAccessRights() = kongApi.getRestrictedAccessRights().map { RestrictedAccessRightsMapper.map(it) }

    fun getSelfExclusionReasons() = kongApi.getSelfExclusionReasons().map { exclusionDtoMapper.map(it) }

    fun closeByPlayer() = kongApi.closeByPlayer()

    fun reactivateAccount() = retrofitApi.reactivateAccount().map { ReactivateAccountMapper.map(it) }

    fun selfExclude(request: SelfExclusionRequest) = kongApi.selfExclude(exclusionDtoMapper.map(request))

    /**
     * Unlike selfExclude, this sends the caller's DTO exactly as given, with no mapping.
     */
    fun temporaryClosure(request: ExclusionRequestDto) = kongApi.temporaryClosure(request)
}
