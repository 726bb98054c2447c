package cashout

import app.flow.SharedFlowHolder
import kotlinx.coroutines.flow.Flow

/**
 * Emits each time a cashout is done, so bet lists and badges can reload.
 */
class GetCashoutNotificationUseCase(private val cashoutRepository: SharedFlowHolder) {

    fun cashoutFlow(): Flow<*> = cashoutRepository.flow
}
