package acquisition.service

import com.jaldavex.acquisition.domain.PartnerData
import io.reactivex.Completable
import io.reactivex.Single
import registration.Affiliate
import registration.CreationAllowed
import registration.DocumentSubType
import registration.DocumentUploadFile
import registration.PartnerAccountSync
import registration.PartnerOrder
import registration.RegisterResponse
import registration.RegisterSteps
import registration.UploadedDocuments
import registration.UsernameAvailable

/**
 * Mixes RxJava return types with Kotlin suspend functions.
 */
interface AcquisitionService {
    fun fetchPartnerData(username: String): Single<UsernameAvailable>

    fun submitPartnerRequest(type: PartnerOrder): Single<UploadedDocuments>

    /**
     * Synchronous and returns nothing to wait on.
     */
    fun clearPartnerCache()

    /**
     * Whether an account is kept on this device. The main screen reads it, after the register
     * check, to decide whether an unlogged user is sent to login.
     */
    suspend fun fetchPartnerStatus(): Boolean

    fun createPartnerOrder(
        type: PartnerOrder,
        subType: DocumentSubType,
        files: List<DocumentUploadFile>,
        documentIdentificationNumber: String?,
    ): Completable

    fun resetPartnerSession(): Completable

    suspend fun syncPartnerAccount(partnerAccountSync: PartnerAccountSync)

    suspend fun loadPartnerConfig()

    fun fetchPartnerTerms(pesel: String): Single<CreationAllowed>

    /**
     * The two strings are positional, so callers must keep their order.
     */
    fun submitPartnerDetails(
        registerSteps: RegisterSteps,
        affiliate: Affiliate?,
        data: PartnerData?,
        sessionToken: String?,
        deviceIdentifier: String?,
    ): Single<RegisterResponse>

    suspend fun refreshPartnerData(): PartnerAccountSync?
}
