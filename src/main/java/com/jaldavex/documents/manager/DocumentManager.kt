/*
 * Works out which documents and account checks the signed-in user still owes, and sends document
 * uploads and list fetches to the backend. Uploads and list fetches each have an Rx path and a
 * coroutine path, and a feature flag read on every call picks between them. Two caches wrap API
 * calls: account validations, and an activation code status that expires after 20 minutes.
 * Activating or requesting an address code clears both and forces a reload. The status methods
 * combine cached values with the fetched documents to decide what is still missing.
 */
package com.jaldavex.documents.manager

import com.jaldavex.core.documents.domain.DocumentType
import com.jaldavex.documents.api.DocumentMapper
import com.jaldavex.documents.api.DocumentsApi
import com.jaldavex.documents.domain.Document
import com.jaldavex.documents.domain.DocumentUploadModel
import com.jaldavex.documents.domain.DocumentUploadOneSide
import com.jaldavex.documents.domain.DocumentUploadTwoSides
import com.jaldavex.sdk.extension.isFalse
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.rx.SingleCacheFactory
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.getOrThrow
import app.documents.DocumentTypeMapper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import logging.Logger
import app.providers2.Clock
import app.documents2.RegulationDocumentTypes
import account.verification.AccountValidations
import account.verification.ActivationResponse
import account.verification.MissingDataReason
import account.verification.ReviewStatus
import account.verification.ValidationRequestStatus
import account.verification.VerificationType
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * cachedSingleFactory and systemWrapper are used only to build the two caches below; the other
 * dependencies are kept for the calls.
 */
class DocumentManager(
    private val documentApiClient: DocumentsApi,
    private val userManager: SessionManager,
    private val regulationBehavior: RegulationDocumentTypes,
    cachedSingleFactory: SingleCacheFactory,
    systemWrapper: Clock,
    private val documentMapper: DocumentMapper,
    private val documentTypeMapper: DocumentTypeMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val defaultDispatcher: CoroutineContext
) {
    /**
     * The flag object is fetched from featureFlipManager on first use only, but isEnabled() is
     * still asked on each call, so a toggle affects later calls.
     */
    private val featureFlags by lazy {
        featureFlipManager.documentsTransfoFrontFeatureEnabled
    }

    /**
     * Cache over the account validations Single; clearAccountCaches and clearAllCaches empty it,
     * and getAccountValidationsStream decides when a reload is forced.
     */
    private val accountValidationsCache = cachedSingleFactory.create(
        documentApiClient.getAccountValidations()
    )

    // Activation code status, kept for 20 minutes
    private val documentsCache = cachedSingleFactory.createTimed(
        documentApiClient.getActivationCodeStatus(),
        20L,
        TimeUnit.MINUTES,
        systemWrapper
    )

    /**
     * Requests an address validation code, then invalidates the activation code status cache.
     */
    @Suppress("RxLeakedSubscription")
    fun invalidateCachesCompletable(): Completable = documentApiClient.requestAddressValidationCode()
        .doOnComplete { invalidateCaches() }

    /**
     * Clears the activation code status cache and forces it to reload.
     */
    private fun invalidateCaches() {
        // Both the local status and the client's cached address code are dropped before
        // refresh(true), so the forced reload starts from neither.
        documentsCache.clear()
        documentApiClient.evictAddressValidationCode()
        documentsCache.refresh(true)
    }

    /**
     * Upload a list of documents
     */
    private fun uploadDocumentCompletable(
        type: DocumentType,
        model: DocumentUploadModel,
        regulationToken: String?
    ): Completable =
        if (!userManager.isLoggedIn && regulationToken == null) {
            // A logged-out call without a token becomes an error Completable rather than a throw,
            // so the failure only appears when the result is subscribed or awaited.
            val exception = IllegalStateException(
                "Regulation token should not be null when user is not logged in"
            )
            Logger.d(exception)
            Completable.error(exception)
        } else {
            // A two-sided model always yields two files, recto first and verso second.
            when (model) {
                is DocumentUploadOneSide -> listOf(
                    File(model.file)
                )
                is DocumentUploadTwoSides -> listOf(
                    File(model.fileRecto),
                    File(model.fileVerso)
                )
            }.let { files ->
                if (regulationToken == null) {
                    // A null token here implies a logged-in user; only this endpoint receives the
                    // identity number.
                    documentApiClient.uploadDocument(
                        documentTypeMapper.toDto(type),
                        files = files,
                        documentSerialNumber = model.identityNumber
                    )
                } else {
                    // Any non-null token picks the regulated endpoint, even when the user is
                    // logged in.
                    documentApiClient.uploadRegulatedDocument(
                        regulationToken,
                        documentTypeMapper.toDto(type),
                        files
                    )
                }
            }.observeOn(Schedulers.io())
        }

    /**
     * Coroutine counterpart of uploadDocumentCompletable: same precondition but thrown, and one
     * endpoint that takes both the nullable token and the serial number.
     */
    private suspend fun uploadDocumentSuspend(
        type: DocumentType,
        model: DocumentUploadModel,
        regulationToken: String?
    ) {
        // Only the logged-out plus null-token case fails; a logged-in user with no token, or a
        // logged-out user with a token, goes through.
        if (!userManager.isLoggedIn && regulationToken == null) {
            throw IllegalStateException(
                "Regulation token should not be null when user is not logged in"
            )
        }

        val files = when (model) {
            is DocumentUploadOneSide -> listOf(File(model.file))
            is DocumentUploadTwoSides -> listOf(File(model.fileRecto), File(model.fileVerso))
        }

        documentApiClient.uploadDocumentWithRegulation(
            documentType = documentTypeMapper.toDto(type),
            documentSerialNumber = model.identityNumber,
            regulationToken = regulationToken,
            files = files
        )
    }

    /**
     * runSuspendCatching turns the precondition exception and any network failure into an Err
     * result instead of throwing, while still letting coroutine cancellation propagate.
     */
    suspend fun uploadDocument(
        documentType: DocumentType,
        documentUploadModel: DocumentUploadModel,
        regulationToken: String?
    ) = runSuspendCatching {
        withContext(defaultDispatcher) {
            val useTransfoFeature = featureFlags.isEnabled()

            if (useTransfoFeature) {
                uploadDocumentSuspend(documentType, documentUploadModel, regulationToken)
            } else {
                // await() rethrows the Completable's error, including the not-logged-in one, so it
                // also ends up in the Result.
                uploadDocumentCompletable(
                    documentType,
                    documentUploadModel,
                    regulationToken
                )
                    .await()
            }
        }
    }

    private fun fetchDocumentsFromApi() = documentApiClient.getIdentityDocuments()
        .map { it.map { document -> documentMapper.toDocument(document) } }

    /**
     * Any failure in the call or the mapping becomes an Err, which getDocuments turns back into a
     * thrown error.
     */
    private suspend fun fetchDocumentsResult() = runSuspendCatching {
        val transfos = documentApiClient.getDocuments()
        transfos.map { transfo ->
            documentMapper.toDocumentFromTransfo(transfo)
        }
    }

    /**
     * Activates the address validation with the given code.
     */
    @Suppress("RxLeakedSubscription")
    fun activateWithCode(code: String): Single<ActivationResponse> =
        documentApiClient.activateAddressCode(code)
            .doOnSuccess {
                // On success the validations cache is emptied without reload, and the activation
                // status cache is cleared and reloaded.
                clearAccountCaches()
                invalidateCaches()
            }

    /**
     * Empties both caches and the client's document caches but does not reload them; the next
     * getSingle call fetches again.
     */
    fun clearAllCaches() {
        accountValidationsCache.clear()
        documentsCache.clear()
        documentApiClient.evictDocumentCaches()
    }

    fun clearAccountCaches() {
        accountValidationsCache.clear()
        documentApiClient.evictValidationsCache()
    }

    /**
     * False for an empty list; only the type is compared, not the status.
     */
    private fun hasDocumentOfType(
        list: List<Document>,
        type: DocumentType
    ) = list.any { it.type == type }

    /**
     * Tells whether the account still waits for an activation code or for documents.
     */
    fun getMissingDocumentsStatus(): Single<MissingDataReason> =
        if (regulationBehavior.isFrance()) {
            // Both cached values must arrive before the result is built. ADDRESS must be the only
            // requirement, compared as list equality: [ADDRESS] with SENT gives
            // MISSING_ACTIVATION_CODE, while [ADDRESS, IDENTITY] with SENT gives
            // MISSING_DOCUMENTS.
            Single.zip(
                documentsCache.getSingle(),
                accountValidationsCache.getSingle()
            ) { activationCodeStatus, accountValidations ->
                if (accountValidations.accountRequirements == listOf(VerificationType.ADDRESS) &&
                    activationCodeStatus == ValidationRequestStatus.SENT
                ) {
                    MissingDataReason.MISSING_ACTIVATION_CODE
                } else {
                    MissingDataReason.MISSING_DOCUMENTS
                }
            }
        } else {
            // Outside France the activation code path never applies.
            Single.just(MissingDataReason.MISSING_DOCUMENTS)
        }

    /**
     * Account validations of the logged in user, nothing when logged out
     */
    fun getAccountValidationsStream() =
        if (userManager.isLoggedIn) {
            // A cached value equal to AccountValidations.empty() is served without forcing; any
            // other value, including null, forces a reload with getSingle(true).
            if (accountValidationsCache.value == AccountValidations.empty()) {
                accountValidationsCache.getSingle()
            } else {
                accountValidationsCache.getSingle(true)
            }.toMaybe()
        } else {
            // Logged out completes without a value instead of failing.
            Maybe.empty()
        }

    /**
     * Activation code status of the logged in user, nothing when logged out
     */
    fun getDocumentsStream() =
        if (userManager.isLoggedIn) {
            // The cached status is reused when isFalse holds for the cached isAddressRequired or
            // when the status is already VALIDATED; otherwise each call forces a reload, so a
            // pending status is refetched.
            if (accountValidationsCache.value?.isAddressRequired.isFalse() || documentsCache.value == ValidationRequestStatus.VALIDATED) {
                documentsCache.getSingle()
            } else {
                documentsCache.getSingle(true)
            }.toMaybe()
        } else {
            Maybe.empty()
        }

    /**
     * Get actual list of document from the back
     */
    fun getDocuments(): Single<List<Document>> = if (featureFlags.isEnabled()) {
        // The coroutine fetch runs on defaultDispatcher, and getOrThrow turns an Err into the
        // Single's error.
        rxSingle(defaultDispatcher) {
            fetchDocumentsResult().getOrThrow()
        }
    } else {
        fetchDocumentsFromApi()
    }

    /**
     * Returns the account requirements that are still left to fulfil
     */
    fun getRemainingValidations(
        accountValidations: AccountValidations,
        documents: List<Document>,
        activationCodeStatus: ValidationRequestStatus
    ): List<VerificationType> {
        val validations = accountValidations.accountRequirements
        // Declined documents never satisfy a requirement, while pending or accepted ones do.
        val nonDeclinedDocuments = documents.filter { it.status != ReviewStatus.DECLINED }
        // Works on a copy so removal does not touch accountRequirements. Example: requirements
        // [IDENTITY, ADDRESS, BANK], status SENT, and only a declined BANK document give
        // [IDENTITY, BANK].
        return validations
            .toMutableList()
            .apply {
                // The loop runs over the original list while removing from the copy, which avoids
                // modifying the list being iterated.
                validations.forEach { validation ->
                    when (validation) {
                        VerificationType.IDENTITY -> {
                            // IDENTITY is removed if any required document type is present; a
                            // second match calls remove again, which removes only one more
                            // IDENTITY entry if one remains.
                            regulationBehavior.getRequiredDocumentTypesArray()
                                .forEach { type ->
                                    if (hasDocumentOfType(nonDeclinedDocuments, type)
                                    ) {
                                        remove(validation)
                                    }
                                }
                        }
                        // NOT_REQUESTED with only a declined ADDRESS document keeps ADDRESS; any
                        // other status removes it.
                        VerificationType.ADDRESS -> {
                            // Handled once a code was requested or an address document was sent
                            if (activationCodeStatus != ValidationRequestStatus.NOT_REQUESTED ||
                                (
                                    activationCodeStatus == ValidationRequestStatus.NOT_REQUESTED &&
                                        hasDocumentOfType(nonDeclinedDocuments, DocumentType.ADDRESS)
                                    )
                            ) {
                                remove(validation)
                            }
                        }
                        // One non-declined BANK document is enough to remove the requirement.
                        VerificationType.BANK -> {
                            if (hasDocumentOfType(nonDeclinedDocuments, DocumentType.BANK)
                            ) {
                                remove(validation)
                            }
                        }
                        else -> Unit
                    }
                }
            }
    }

    companion object
}
