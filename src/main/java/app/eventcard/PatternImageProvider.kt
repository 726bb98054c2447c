/*
 * Returns a border pattern URL. While the feature flip is on, this is the given fallback, or an
 * empty string when it is null; otherwise it is a PNG path under damUrl.
 */
package app.eventcard

import com.jaldavex.sdk.featureflip.FeatureFlipManager

class PatternImageProvider(private val damUrl: String, private val featureFlipManager: FeatureFlipManager) {

    fun getPatternImageUrl(patternId: Long, fallbackPatternImageUrl: String?): String {
        return if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
            fallbackPatternImageUrl.orEmpty()
        } else {
            // Example: patternId 42 gives damUrl followed by
            // "offering/images/match-card/pattern/42.png". damUrl is joined with no separator.
            buildString {
                append(damUrl)
                append("offering/images/match-card/pattern/")
                append(patternId)
                append(".png")
            }
        }
    }

    companion object
}
