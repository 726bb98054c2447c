package legacy

import annotations.Query
import app.annotations.HttpGet
import com.jaldavex.streaming.api.StreamingDto
import io.reactivex.Single

interface StreamingLegacyApi {

    /**
     * GUESS: no file gives the legacy platform's path; the event and the ip go as the delivery service takes them.
     */
    @HttpGet("v1/me/streaming")
    fun getStreaming(
        @Query("match_id") matchId: Long,
        @Query("user_ip") ip: String,
    ): Single<StreamingDto>
}
