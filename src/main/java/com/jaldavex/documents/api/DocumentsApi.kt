/*
 * Wraps a DocumentsService built once from the given Retrofit and exposes document and
 * account-validation calls. Rx calls return the service's Single or Completable, mapped to
 * account.verification types where needed, while suspend calls switch to ioDispatcher. Uploads
 * turn files into multipart parts and send the document type either as a converter-formatted
 * header string or as a text form field. The eviction methods pass URL path fragments of the
 * cached read endpoints to removeMatchingUrls on the shared Cache.
 */
package com.jaldavex.documents.api

import account.verification.AccountValidations
import account.verification.ActivationResponse
import account.verification.ValidationRequestStatus
import account.verification.toActivationCodeStatus
import account.verification.toActivationResult
import identity.DocumentTypeDto
import converter.Converter
import com.jaldavex.sdk.extension.removeMatchingUrls
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import mapping.AccountValidationsMapper
import java.io.File

class DocumentsApi (
    kongRetrofit: Retrofit,
    private val cache: Cache,
    private val ioDispatcher: CoroutineContext,
    private val accountValidationsMapper: AccountValidationsMapper
) {
    companion object

    private val api: DocumentsService
    /**
     * Formats a DocumentTypeDto into the string sent in the "type" header by uploadDocument and
     * uploadRegulatedDocument.
     */
    private val documentTypeConverter: Converter<DocumentTypeDto> =
        Converter.forType(DocumentTypeDto::class.java)

    init {
        // kongRetrofit is used only here and is not kept as a field.
        api = kongRetrofit.create(DocumentsService::class.java)
    }

    fun activateAddressCode(code: String): Single<ActivationResponse> {
        return api.activateAddressCode(code).map { it.toActivationResult() }
    }

    fun getAccountValidations(): Single<AccountValidations> = api.getAccountValidations()
        .map(accountValidationsMapper::map)

    fun getActivationCodeStatus(): Single<ValidationRequestStatus> =
        api.getAddressValidationStatus().map { it.toActivationCodeStatus() }

    fun getIdentityDocuments(): Single<List<DocumentDto>> {
        return api.getIdentityDocuments()
    }

    suspend fun getDocuments() = withContext(ioDispatcher) {
        api.getDocuments()
    }

    /**
     * Covers the path read by getActivationCodeStatus, which requestAddressValidationCode also
     * posts to.
     */
    fun evictAddressValidationCode() {
        cache.removeMatchingUrls(
            listOf(
                "v1/me/address-validation-code"
            )
        )
    }

    /**
     * Clears all three cached read paths at once: identity documents, account validations and the
     * address validation code.
     */
    fun evictDocumentCaches() {
        cache.removeMatchingUrls(
            listOf(
                "v1/me/identity-documents",
                "v2/me/validations",
                "v1/me/address-validation-code"
            )
        )
    }

    fun evictValidationsCache() {
        cache.removeMatchingUrls(
            listOf(
                "v2/me/validations"
            )
        )
    }

    fun requestAddressValidationCode(): Completable {
        return api.requestAddressValidationCode()
    }

    fun uploadDocument(documentType: DocumentTypeDto, documentSerialNumber: String?, files: List<File>): Completable {
        // The cast assumes the converter yields a String; any other result throws
        // ClassCastException before a request is made.
        val formattedDocumentType = documentTypeConverter.convert(documentType) as String
        // Uses numbered parts, such as part1 and part2 for two files. The serial number goes in
        // the Document-Identification-Number header and may be null.
        return api.uploadDocumentWithIdNumber(formattedDocumentType, documentSerialNumber, createParts(files, true))
    }

    suspend fun uploadDocumentWithRegulation(
        documentType: DocumentTypeDto,
        documentSerialNumber: String?,
        regulationToken: String?,
        files: List<File>
    ) = withContext(ioDispatcher) {
        // Holds the same fields as DocumentMapper.toRequestFields, but the type text is the DTO's
        // value rather than the converter output. A null serial number leaves its field out.
        val map = buildMap<String, RequestBody> {
            put("document_type", documentType.value.toRequestBody("text/plain".toMediaType()))
            if (documentSerialNumber != null) {
                put("document_serial_number", documentSerialNumber.toRequestBody("text/plain".toMediaType()))
            }
        }

        // This endpoint receives every file under the single part name "parts".
        api.uploadDocumentWithRegulation(regulationToken, map, createParts(files, false))
    }

    /**
     * Unlike uploadDocumentWithRegulation, the token is required here and the type travels as a
     * header, with numbered parts.
     */
    fun uploadRegulatedDocument(
        regulationToken: String,
        documentType: DocumentTypeDto,
        files: List<File>
    ): Completable = api.uploadRegulatedDocument(
        regulationToken,
        documentTypeConverter.convert(documentType) as String,
        createParts(files, true)
    )

    // Numbered parts are named part1, part2, ...; otherwise every part is named "parts".
    private fun createParts(files: List<File>, numbered: Boolean): List<MultipartBody.Part> {
        val mediaType = "multipart/form-data".toMediaType()

        return files.mapIndexed { index: Int, file: File ->
            val name = if (numbered) String.format("part%d", (index + 1)) else "parts"
            MultipartBody.Part.createFormData(
                name,
                file.name,
                file.asRequestBody(mediaType)
            )
        }
    }
}
