/*
 * Wraps the RegistrationApi calls used during registration, turning domain values into request
 * DTOs through the injected mappers and mapping responses back into domain types. The device id
 * acts as the shared uuid that links uploaded documents, presigned URLs and mail codes.
 * getPresignedUrl comes before uploadFile, which takes the url it returns.
 */
package com.jaldavex.feature.register.data.api

import android.webkit.MimeTypeMap
import com.jaldavex.feature.register.data.api.dto.PresignedUrlDto
import device.DeviceIdentifier
import io.reactivex.Completable
import io.reactivex.Single
import register.mapper.DocumentCategoryMapper
import register.mapper.DocumentSubTypeMapper
import register.mapper.UploadedDocumentsMapper
import register.mapper.UsernameAvailableMapper
import okhttp3.RequestBody.Companion.asRequestBody
import registration.CreationAllowed
import registration.DocumentSubType
import registration.PartnerOrder
import registration.UploadedDocuments
import registration.UsernameAvailable
import java.io.File

abstract class RegisterDataSourceBase(
    private val usernameAvailableMapper: UsernameAvailableMapper,
    private val uploadedDocumentsMapper: UploadedDocumentsMapper,
    private val documentTypeMapper: DocumentCategoryMapper,
    private val documentSubTypeMapper: DocumentSubTypeMapper,
    private val deviceIdentifier: DeviceIdentifier
) {
    /**
     * Subclasses supply the client, and every method here reads it on each call.
     */
    protected abstract val api: RegistrationApi

    fun getUploadedDocuments(type: PartnerOrder): Single<UploadedDocuments> =
        api.getUploadedDocuments(
            uuid = deviceIdentifier.getDeviceId(), type = documentTypeMapper.toDocumentCategory(
                type
            )
        ).map {
            uploadedDocumentsMapper.toUploadedDocuments(it
            )
        }

    fun getPresignedUrl(
        type: PartnerOrder,
        subType: DocumentSubType,
        identificationNumber: String?
    ): Single<PresignedUrlDto> = api.getDocumentPresignedUrl(
        uuid = deviceIdentifier.getDeviceId(),
        type = documentTypeMapper.toDocumentCategory(type),
        subtype = documentSubTypeMapper.toDocumentSubTypeDto(subType),
        documentIdentificationNumber = identificationNumber
    )

    // A 422 response means creation is refused; any other failure is an error.
    private fun creationIsAllowed(
        taxId: String? = null, civilId: String? = null, pesel: String? = null
    ): Single<Boolean> = api.checkCreationAllowed(taxId = taxId, civilId = civilId, pesel = pesel)
        .map { response ->
            when {
                // checkCreationAllowed returns a raw Response, so HTTP error codes arrive here as
                // values rather than as a failed Single; for example 200 gives true, 422 gives
                // false, and 500 throws with the server's message.
                response.isSuccessful -> true
                response.code() == 422 -> false
                else -> throw Error(response.message())
            }
        }

    /**
     * Only pesel is passed, and taxId and civilId keep their null defaults; a 422 therefore yields
     * CreationAllowed(false).
     */
    fun checkPesel(pesel: String) = creationIsAllowed(
        pesel = pesel
    ).map {
        CreationAllowed(
            it
        )
    }

    fun sendMailCode() = api.sendMailCode(deviceIdentifier.getDeviceId())

    /**
     * The MIME type is looked up from the text after the file's last dot; for an unknown or
     * missing extension the lookup returns null and the Content-Type value is null.
     */
    fun uploadFile(
        url: String,
        file: File,
        identificationNumber: String?
    ): Completable = api.uploadDocument(
        url = url,
        file = file.asRequestBody(),
        contentType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension),
        documentIdentificationNumber = identificationNumber
    )

    /**
     * referralUsername is placed directly into the URL path of checkUsername.
     */
    fun checkUsernameAvailable(
        referralUsername: String
    ): Single<UsernameAvailable> = api.checkUsername(
        referralUsername,
    ).map { usernameAvailableMapper.toUsernameAvailable(it) }
}
