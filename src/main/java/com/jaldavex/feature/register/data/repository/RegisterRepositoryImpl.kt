/*
 * Implements AcquisitionService by forwarding remote work to RegisterDataSource and local state to
 * RegistrationPreferences. Registration progress is kept as a JSON string: syncPartnerAccount maps
 * the domain object to StepsDataDto and stores it through Moshi, and refreshPartnerData reads it
 * back through the same adapter and mapper. Network calls return RxJava types, while preference
 * operations are plain or suspend functions.
 */
package com.jaldavex.feature.register.data.repository

import com.jaldavex.acquisition.domain.PartnerData
import com.jaldavex.feature.register.data.api.RegisterDataSource
import com.jaldavex.feature.register.data.local.dto.StepsDataDto
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Single
import logging.Logger
import register.mapper.RegisterMapper
import registration.Affiliate
import registration.DocumentSide
import registration.DocumentSubType
import registration.DocumentUploadFile
import registration.PartnerAccountSync
import registration.PartnerOrder
import registration.RegisterResponse
import registration.RegisterSteps
import acquisition.service.AcquisitionService
import app.registration.RegistrationPreferences
import app.register.mapper.RegisterStepsMapper
import java.io.IOException

class RegisterRepositoryImpl(
    private val registerPreferences: RegistrationPreferences,
    private val registerApiClient: RegisterDataSource,
    private val moshi: Moshi,
    private val stepsDataMapper: RegisterStepsMapper,
    private val registerMapper: RegisterMapper,
) : AcquisitionService {
    /**
     * retry(1) resubscribes once after an error, so a failing check makes at most two requests
     * before the error reaches the caller.
     */
    override fun fetchPartnerData(username: String) = registerApiClient
        .checkUsernameAvailable(username)
        .retry(1)

    override fun submitPartnerRequest(type: PartnerOrder) =
        registerApiClient
            .getUploadedDocuments(type)

    override fun clearPartnerCache() {
        registerPreferences.clearRegistrationData()
    }

    override suspend fun fetchPartnerStatus(): Boolean =
        registerPreferences.resetUserStartedRegister()

    /**
     * Uploads run one after another in list order, because concat subscribes to each one only
     * after the previous one completes. Each file fetches its own presigned URL, the first error
     * stops the rest, and an empty list completes at once.
     */
    override fun createPartnerOrder(
        type: PartnerOrder,
        subType: DocumentSubType,
        files: List<DocumentUploadFile>,
        documentIdentificationNumber: String?,
    ): Completable = Completable.concat(
        files.map { file ->
            registerApiClient
                .getPresignedUrl(type, subType, documentIdentificationNumber)
                .flatMapCompletable { urlDto ->
                    when (file.side) {
                        DocumentSide.RECTO -> registerApiClient.uploadFile(
                            urlDto.urlRecto,
                            file.file,
                            documentIdentificationNumber,
                        )

                        // A verso file is skipped without error when the presigned response
                        // carries no verso URL.
                        DocumentSide.VERSO -> urlDto.urlVerso?.let {
                            registerApiClient.uploadFile(
                                it,
                                file.file,
                                documentIdentificationNumber,
                            )
                        } ?: Completable.complete()
                    }
                }
        },
    )

    override fun resetPartnerSession(): Completable = registerApiClient
        .sendMailCode()

    override suspend fun syncPartnerAccount(partnerAccountSync: PartnerAccountSync) {
        val stepsDataDto = stepsDataMapper.toDto(partnerAccountSync)
        val jsonAdapter = moshi.adapter(StepsDataDto::class.java)
        registerPreferences.setStepsData(jsonAdapter.toJson(stepsDataDto))
    }

    override suspend fun refreshPartnerData(): PartnerAccountSync? {
        // The returned string is treated as the saved steps JSON; an empty string means there is
        // nothing to restore and yields null.
        val jsonStepsData = registerPreferences.clearStepsData()
        return if (jsonStepsData.isNotEmpty()) {
            // Only IOException, such as malformed JSON, is logged and turned into null; other
            // exceptions propagate, and a JSON null also yields null.
            try {
                val jsonAdapter = moshi.adapter(StepsDataDto::class.java)
                jsonAdapter.fromJson(jsonStepsData)?.let { stepsDataDto ->
                    stepsDataMapper.toDomain(stepsDataDto)
                }
            } catch (ioException: IOException) {
                Logger.error(ioException)
                null
            }
        } else {
            null
        }
    }

    override fun fetchPartnerTerms(pesel: String) =
        registerApiClient
            .checkPesel(pesel)
            .retry(1)

    /**
     * The request is built in two mapper steps: the steps and affiliate become a request, then
     * that request plus the device identifier becomes the DTO. The response is mapped back to
     * RegisterResponse.
     */
    override fun submitPartnerDetails(
        registerSteps: RegisterSteps,
        affiliate: Affiliate?,
        data: PartnerData?,
        sessionToken: String?,
        deviceIdentifier: String?,
    ): Single<RegisterResponse> = registerApiClient
        .register(
            registerMapper.toRegisterModelDto(
                registerMapper.toRegisterRequest(registerSteps, affiliate),
                deviceIdentifier,
            ),
            data,
            sessionToken,
        )
        .map { registerMapper.toRegisterResult(it) }

    override suspend fun loadPartnerConfig() {
        registerPreferences.setUserStartedRegister()
    }
}
