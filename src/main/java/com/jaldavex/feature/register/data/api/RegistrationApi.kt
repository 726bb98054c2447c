/*
 * Describes the registration HTTP endpoints used by RegisterDataSourceBase: presigned upload URLs,
 * direct file upload, username and creation checks, mail codes and the list of uploaded documents.
 * RegisterDataSourceBase fills each uuid path segment with the device id, so documents, URLs and
 * mail codes stay tied to one device. Results are RxJava Single or Completable values.
 */
package com.jaldavex.feature.register.data.api

import annotations.Body
import annotations.Header
import annotations.Headers
import app.annotations.HttpGet
import app.annotations.HttpPut
import annotations.Path
import annotations.Query
import app.annotations.HttpPost
import annotations.Url
import com.jaldavex.feature.register.data.api.dto.PresignedUrlDto
import com.jaldavex.feature.register.data.api.dto.UploadedDocumentsDto
import com.jaldavex.feature.register.data.api.dto.UsernameAvailableDto
import io.reactivex.Completable
import io.reactivex.Single
import app.register.mapping.DocumentCategory
import app.register.mapping.DocumentSubType as DocumentSubTypeDto
import okhttp3.RequestBody
import retrofit2.Response

interface RegistrationApi {

    /**
     * url is the full presigned address returned by getDocumentPresignedUrl. Headers prefixed with
     * x-amz-meta- are stored as S3 object metadata.
     */
    // The upload to the presigned address is a PUT of the raw file (no path: @Url, one @Body).
    @HttpPut
    fun uploadDocument(
        @Header("Content-Type") contentType: String?,
        @Header("x-amz-meta-document-identification-number") documentIdentificationNumber: String?,
        @Url url: String,
        @Body file: RequestBody,
    ): Completable

    /**
     * type and subtype arrive already mapped to DTO types by RegisterDataSourceBase; the
     * identification number travels as a header here, while uploadDocument carries it as object
     * metadata.
     */
    @HttpGet("v1/pub/registration/documents/{uuid}/url")
    @Headers("isPublic: true;")
    fun getDocumentPresignedUrl(
        @Path(value = "uuid") uuid: String,
        @Query(value = "type") type: DocumentCategory,
        @Query(value = "subtype") subtype: DocumentSubTypeDto,
        @Header("Document-Identification-Number") documentIdentificationNumber: String?,
    ): Single<PresignedUrlDto>

    @HttpGet("v1/pub/registration/username/{username}")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun checkUsername(
        @Path(value = "username") username: String
    ): Single<UsernameAvailableDto>

    /**
     * The blank line below does not detach these annotations; they still apply to
     * checkCreationAllowed.
     */
    @HttpGet("v1/pub/users/creation-allowed")
    @Headers(
        "isPublic: true;",
        "X-BG-FINGERPRINT: true;"
    )

    /**
     * Returning Response<Void> rather than a body keeps non-success status codes as emitted
     * values, which lets the caller tell a 422 refusal apart from other failures.
     */
    fun checkCreationAllowed(
        @Query(value = "tax_id") taxId: String?,
        @Query(value = "civil_id") civilId: String?,
        @Query(value = "pesel") pesel: String?,
    ): Single<Response<Void>>

    @HttpPost("v1/pub/registration/documents/{uuid}/mail-code")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun sendMailCode(
        @Path("uuid") uuid: String,
    ): Completable

    @HttpGet("v1/pub/registration/documents/{uuid}")
    @Headers("isPublic: true;", "X-BG-REQUESTER-CORRELATION-ID: true;")
    fun getUploadedDocuments(
        @Path("uuid") uuid: String,
        @Query(value = "type") type: DocumentCategory,
    ): Single<UploadedDocumentsDto>
}
