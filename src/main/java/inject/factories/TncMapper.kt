/*
 * Copies a terms view state from MissionTnc, turning each rule's <br/> tags into newlines.
 */
package inject.factories

import app.mission.mapping.MissionTnc
import com.jaldavex.mission.ui.tnc.MissionTncViewState

public class TncMapper {

    /**
     * Also removes one following space, so "a<br/> b" becomes "a\nb".
     */
    private fun replaceBreakTags(rule: String): String = "<br/> ?".toRegex().replace(rule, "\n")

    fun map(tnc: MissionTnc): MissionTncViewState = MissionTncViewState(
        tnc.title,
        tnc.ctaTitle,
        tnc.rules.map { rule: String -> replaceBreakTags(rule) }
    )
}
