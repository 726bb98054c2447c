package legacy

import com.jaldavex.streaming.api.StreamingDto
import io.reactivex.Single

/**
 * The streaming of an event from the platform used before the streaming delivery service.
 */
interface StreamingLegacyDatasource {
    fun fetchStreaming(eventId: Long, ip: String): Single<StreamingDto>
}
