/*
 * Decides whether the streaming intro should appear. The feature flag is checked first, and the
 * stored last-shown time is read only when the flag is on. If no time is stored, the intro shows;
 * otherwise it shows only when the current time minus two minutes is later than the stored time.
 */
package error

import com.jaldavex.sdk.extension.subtractTime
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.Clock
import java.util.Date
import java.util.concurrent.TimeUnit

class StreamingIntroVisibility(
    private val streamingIntroRepository: StreamingIntroRepository,
    private val featureFlipManager: FeatureFlipManager,
    private val nowProvider: Clock
) {

    fun shouldShowIntro(): Boolean {
        /*
        Intro is shown again only once more than two minutes have passed since it was last shown.
         */
        fun shouldShowIntro(): Boolean {
            val lastShownTime: Long? = streamingIntroRepository.getLastShownTime()
            return lastShownTime?.let {
                // If the intro was last shown at 12:00:00, at 12:02:30 the shifted time 12:00:30
                // is later, so it shows. At 12:01:00 or at exactly 12:02:00, compareTo is not
                // positive, so it stays hidden.
                nowProvider.now().subtractTime(2, TimeUnit.MINUTES).compareTo(Date(it)) > 0
            } ?: true
        }

        return if (featureFlipManager.jaldavexTVIntroOnMatchPageFrontEnabled.isEnabled()) {
            // This call resolves to the local function above, not to the enclosing method, because
            // the local declaration shadows it.
            shouldShowIntro()
        } else {
            false
        }
    }

}
