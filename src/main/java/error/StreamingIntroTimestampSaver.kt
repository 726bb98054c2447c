/*
 * Stores the clock's current time in the repository as the moment the streaming intro was last
 * shown.
 */
package error

import com.jaldavex.sdk.helpers.Clock

class StreamingIntroTimestampSaver(
    private val streamingIntroRepository: StreamingIntroRepository,
    private val nowProvider: Clock
) {

    fun saveLastShownTime() {
        streamingIntroRepository.saveLastShownTime(nowProvider.now().time)
    }
}
