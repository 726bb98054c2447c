/*
 * Builds the registration request on top of the shared document and username calls of
 * RegisterDataSourceBase. It creates the RegisterApi client from the injected Retrofit and stamps
 * each request with the device id.
 */
package com.jaldavex.feature.register.data.api

import com.jaldavex.acquisition.domain.PartnerData
import com.jaldavex.feature.register.data.api.dto.RegisterModelDto
import com.jaldavex.feature.register.data.api.dto.RegisterRequestDto
import com.jaldavex.feature.register.data.api.dto.RegisterResponseDto
import device.DeviceIdentifier
import io.reactivex.Single
import register.mapper.DocumentCategoryMapper
import register.mapper.DocumentSubTypeMapper
import register.mapper.UploadedDocumentsMapper
import register.mapper.UsernameAvailableMapper
import app.register.mapping.toPartnerDataDto
import retrofit2.Retrofit

/**
 * The same DeviceIdentifier is kept here and also handed to the base class, so the footprint sent
 * on registration is the id the base uses as uuid for document, presigned-url and mail-code calls.
 */
class RegisterDataSource(
    kongRetrofit: Retrofit,
    private val deviceIdentifier: DeviceIdentifier,
    usernameAvailableMapper: UsernameAvailableMapper,
    uploadedDocumentsMapper: UploadedDocumentsMapper,
    documentTypeMapper: DocumentCategoryMapper,
    documentSubTypeMapper: DocumentSubTypeMapper,
) : RegisterDataSourceBase(
    usernameAvailableMapper,
    uploadedDocumentsMapper,
    documentTypeMapper,
    documentSubTypeMapper,
    deviceIdentifier,
) {
    /**
     * Overrides the base's RegistrationApi with the wider RegisterApi, so inherited calls and
     * registerUser share one client, created once per data source.
     */
    override val api: RegisterApi =
        kongRetrofit.create(RegisterApi::class.java)

    /**
     * The device id is sent as footprint and the caller's source id (the install's AppsFlyer source) as urlReferrer.
     * A null partnerData or source id is sent as null.
     */
    fun register(
        registerModelDto: RegisterModelDto,
        partnerData: PartnerData?,
        sourceId: String?,
    ): Single<RegisterResponseDto> = api.registerUser(
        RegisterRequestDto(
            registerModel = registerModelDto,
            partnerData = partnerData?.toPartnerDataDto(),
            footprint = deviceIdentifier.getDeviceId(),
            urlReferrer = sourceId
        )
    )
}
