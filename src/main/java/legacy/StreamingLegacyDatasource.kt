package legacy

import com.jaldavex.streaming.api.StreamingDto
import io.reactivex.Single
import retrofit2.Retrofit

/**
 * The streaming of an event from the platform used before the streaming delivery service.
 */
class StreamingLegacyDatasource(retrofit: Retrofit) {
    private val api: StreamingLegacyApi = retrofit.create(StreamingLegacyApi::class.java)

    fun fetchStreaming(eventId: Long, ip: String): Single<StreamingDto> = api.getStreaming(eventId, ip)
}
