package app.viewstate

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off view effects: each effect sent is delivered once, to one collector.
 */
class EffectChannelHolder {

    private val channel = Channel<Any>(Channel.BUFFERED)
    val effects: Flow<Any> = channel.receiveAsFlow()

    suspend fun send(effect: Any) {
        channel.send(effect)
    }
}
