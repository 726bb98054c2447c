package regulationtoken

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jaldavex.user.regulation.RegulationToken
import io.reactivex.Observable

/**
 * Holds the regulation token a registration or login hands over until the regulation flow has
 * used it: the token itself, whether it still has to be handled, and the result for those
 * waiting on it.
 */
class RegulationTokenManager {
    private var token: RegulationToken? = null

    private val statusRelay = BehaviorRelay.createDefault<Status>(Status.NotHandled)

    private val resultRelay = BehaviorRelay.createDefault<RegulationTokenResult>(RegulationTokenResult.Failure)

    fun regulationToken(): RegulationToken? = token

    /**
     * A new token is to be handled and is handed to those waiting for it.
     */
    fun setRegulationToken(regulationToken: RegulationToken) {
        token = regulationToken
        statusRelay.accept(Status.ToHandle(regulationToken))
        resultRelay.accept(RegulationTokenResult.Success(regulationToken))
    }

    fun observeStatus(): Observable<Status> = statusRelay

    fun observeRegulationToken(): Observable<RegulationTokenResult> = resultRelay

    fun markHandled() {
        statusRelay.accept(Status.Handled)
    }

    fun clear() {
        token = null
        statusRelay.accept(Status.NotHandled)
        resultRelay.accept(RegulationTokenResult.Failure)
    }

    sealed class Status {
        data object NotHandled : Status()
        data class ToHandle(val regulationToken: RegulationToken) : Status()
        data object Handled : Status()
    }

    sealed class RegulationTokenResult {
        data class Success(val regulationToken: RegulationToken) : RegulationTokenResult()
        data object Failure : RegulationTokenResult()
    }
}
