/*
 * Sends login digest submissions through DigestApi, each method running its call under the
 * injected ioDispatcher context via withContext. Birthdate, IBAN and limits requests pass their
 * DTOs straight through with the login id, while the identity document path first turns the
 * document info into form fields and file parts through DocumentMapper.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.documents.api.DocumentMapper
import com.jaldavex.feature.login.data.api.dto.digest.DigestBirthdateRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestIbanRequestDto
import com.jaldavex.feature.login.data.api.dto.digest.DigestLimitsRequestDto
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import app.verify.IdentityDocumentInfo

class DigestRemoteDataSource(
    retrofitClient: Retrofit,
    private val documentsMapper: DocumentMapper,
    private val ioDispatcher: CoroutineContext,
) {
    /**
     * Created once per data source from the Retrofit client and shared by every method.
     */
    private val digestApi = retrofitClient.create(DigestApi::class.java)

    suspend fun submitBirthdateDigest(loginId: String, birthdateRequest: DigestBirthdateRequestDto) = withContext(ioDispatcher) {
        digestApi.submitBirthdate(loginId, birthdateRequest)
    }

    suspend fun submitIbanDigest(loginId: String, ibanRequest: DigestIbanRequestDto) = withContext(ioDispatcher) {
        digestApi.submitIban(loginId, ibanRequest)
    }

    suspend fun submitIdentityDocumentDigest(loginId: String, digestRequestIdentityDocument: IdentityDocumentInfo) = withContext(ioDispatcher) {
        // Document type and serial number become the form fields sent alongside the files.
        val requestBodyList = documentsMapper.toRequestFields(
            digestRequestIdentityDocument.documentType,
            digestRequestIdentityDocument.documentSerialNumber,
        )
        // Any entry in files that is not a java.io.File is dropped before the mapper sees it.
        val parts = documentsMapper.createParts(
            digestRequestIdentityDocument.files.filterIsInstance<java.io.File>(),
            numbered = false,
        )
        return@withContext digestApi.submitIdentityDocuments(
            loginId = loginId,
            partRequestBodies = requestBodyList,
            parts = parts,
        )
    }

    suspend fun submitLimitsDigest(loginId: String, limitsRequest: DigestLimitsRequestDto) = withContext(ioDispatcher) {
        digestApi.submitLimits(loginId, limitsRequest)
    }

    /**
     * Calls the API's submitTermsAndConditions with only the login id and returns its result.
     */
    suspend fun fetchDigestDocuments(loginId: String) = withContext(ioDispatcher) {
        digestApi.submitTermsAndConditions(loginId)
    }
}
