package app.experiments

import app.preferences.keys.PreferenceKey

/**
 * One A/B test as the storage keeps it: its name and remote key, the experiences it can be in,
 * the preference key its chosen experience is stored under, and the experience chosen now.
 */
class ExperimentAbTest(
    val preferenceKey: PreferenceKey.StringPreferenceKey,
    val abTestName: String,
    val abTestKey: String,
    val experiences: List<String>,
) {
    /**
     * The experience a test falls back to when none is stored: its first one.
     */
    val defaultExperienceName: String
        get() = experiences.firstOrNull().orEmpty()

    var experienceName: String = defaultExperienceName
}
