package mapper

import com.jaldavex.mission.ui.LargeCardViewState
import com.jaldavex.mission.ui.MissionHeaderViewState
import com.jaldavex.mission.ui.MissionSectionViewState

/**
 * Keys each mission section for the lazy list: a card by its mission id, a header by its tab.
 */
class MissionItemsMapper {
    fun map(sections: List<MissionSectionViewState>): List<Pair<String, MissionSectionViewState>> =
        sections.map { section ->
            when (section) {
                is LargeCardViewState -> section.id
                is MissionHeaderViewState -> "header_${section.tncType.name}"
            } to section
        }
}
