/*
 * Holds a terms-and-conditions title, its link, the call-to-action title and the rules.
 */
package app.mission.mapping

data class MissionTnc(
    val title: String,
    val url: String,
    val ctaTitle: String,
    val rules: List<String>
)
