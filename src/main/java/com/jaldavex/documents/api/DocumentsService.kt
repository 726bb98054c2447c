/*
 * Declares the HTTP endpoints for identity documents, account validations and address validation
 * codes. DocumentsApi turns these into a live client through Retrofit.create. The Rx endpoints
 * return Single or Completable, while the two v1/me/documents endpoints are suspend functions.
 */
package com.jaldavex.documents.api

import http.Header
import http.Headers
import app.annotations.HttpGet
import http.HttpPost
import http.Multipart
import http.Part
import http.PartMap
import http.RequestPayload
import com.jaldavex.documents.api.validation.AccountValidationsDto
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface DocumentsService {

    /**
     * Shares its path with both identity-document uploads below, and DocumentsApi evicts cached
     * reads of it.
     */
    @HttpGet("v1/me/identity-documents")
    fun getIdentityDocuments(): Single<List<DocumentDto>>

    @HttpPost("v1/me/validations/address/codes/activate")
    fun activateAddressCode(@RequestPayload code: String): Single<ActivatePostResponseDto>

    @HttpGet("v2/me/validations")
    fun getAccountValidations(): Single<AccountValidationsDto>

    @HttpPost("v1/me/address-validation-code")
    fun requestAddressValidationCode(): Completable

    /**
     * Sends the regulation token and document type as headers, along with fixed regulation and
     * public headers. DocumentsApi builds the file parts in numbered form.
     */
    @Multipart
    @Headers("X-BG-REGULATION: on", "isPublic: true")
    @HttpPost("v1/me/identity-documents")
    fun uploadRegulatedDocument(
        @Header("Regulation-Token") regulationToken: String,
        @Header("type") documentType: String,
        @Part files: List<MultipartBody.Part>
    ): Completable

    @Multipart
    @HttpPost("v1/me/identity-documents")
    fun uploadDocumentWithIdNumber(
        @Header("type") documentType: String,
        @Header("Document-Identification-Number") documentIdentificationNumber: String?,
        @Part files: List<MultipartBody.Part>
    ): Completable

    @HttpGet("v1/me/documents")
    @Headers("X-Correlation-ID: true")
    suspend fun getDocuments(): List<DocumentTransfoDto>

    /**
     * Text fields go through the part map and files through the part list. The regulation token
     * header is nullable here.
     */
    @Multipart
    @Headers("X-Correlation-ID: true", "X-BG-REGULATION: on")
    @HttpPost("v1/me/documents")
    suspend fun uploadDocumentWithRegulation(
        @Header("X-Regulation-Token") regulationToken: String?,
        @PartMap params: Map<String, RequestBody>,
        @Part parts: List<MultipartBody.Part>
    )

    /**
     * Reads the code status from the same path that requestAddressValidationCode posts to.
     */
    @HttpGet("v1/me/address-validation-code")
    fun getAddressValidationStatus(): Single<ActivationCodeStatusResponseDto>
}
