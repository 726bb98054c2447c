/*
 * Wraps the exclusion remote data source and keeps the latest restricted-access state plus a
 * stream of exclusion events. Call subscribeStateRelay to load the state; until it emits,
 * currentState returns ExclusionState.initial(). reset and reportExclusion push values into
 * eventRelay. The other members forward straight to the remote data source.
 */
package exclusion

import app.exclusion.remote.ExclusionRemoteDataSource
import exclusion.model.BettingSlipFactories
import exclusion.model.ExclusionState
import exclusion.model.SelfExclusionRequest
import com.jaldavex.account.features.exclusion.data.api.dto.ExclusionRequestDto
import com.jaldavex.sdk.extension.discard
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Date

class ExclusionRepository(private val exclusionApiClient: ExclusionRemoteDataSource) {

    /**
     * Seeded with a default, so currentState has a value before any fetch completes.
     */
    private val stateRelay = BehaviorRelay.createDefault(ExclusionState.initial())
    val currentState: ExclusionState
        get() = stateRelay.value!!

    private val eventRelay = BehaviorRelay.createDefault(
        BettingSlipFactories.TopCompetitionsMetaData as Any
    )
    /**
     * New subscribers get the latest value first; a repeated equal value, such as two reset calls
     * in a row, is emitted once.
     */
    val distinctEvents: Observable<Any> = eventRelay.distinctUntilChanged()

    /**
     * Errors are swallowed and the previous state is kept. The subscription is discarded, so it
     * cannot be cancelled here.
     */
    fun subscribeStateRelay() {
        exclusionApiClient
            .getRestrictedAccessRights()
            .subscribe({ stateRelay.accept(it) }, { })
            .discard()
    }

    val exclusionState
        get() = exclusionApiClient.getSelfExclusionReasons()

    val status
        get() = exclusionApiClient.getTemporaryClosureReasons()

    fun reset() = eventRelay.accept(BettingSlipFactories.TopCompetitionsMetaData)

    fun reportExclusion(exclusionType: ExclusionType, reactivationDate: String) = eventRelay.accept(
        BettingSlipFactories.UnknownMetaData(exclusionType, reactivationDate)
    )

    fun deactivate() = exclusionApiClient.closeByPlayer()

    fun fetchReactivation() = exclusionApiClient.reactivateAccount()

    fun createTimedExclusion(
        reasonCode: String,
        date: Date? = null,
        durationDays: Int = 0
    ): Completable = exclusionApiClient.selfExclude(
        SelfExclusionRequest(reasonCode, date, durationDays)
    )

    fun createExclusion(
        reasonCode: String,
        durationDays: Int
    ): Completable = exclusionApiClient.temporaryClosure(
        ExclusionRequestDto(reasonCode, durationDays)
    )
}
