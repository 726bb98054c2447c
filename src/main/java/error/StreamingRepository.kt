package error

import io.reactivex.Single

/** Fetches the stream of a live event; the client's ip is given where the provider needs it. */
interface StreamingRepository {
    fun fetchStreaming(eventId: Long, ip: String): Single<StreamingInfo>
}
