package inject.factories

import app.lazy.PairFactory
import com.jaldavex.mission.ui.LargeCardViewState
import com.jaldavex.mission.ui.MissionHeaderViewState
import com.jaldavex.mission.ui.MissionSectionViewState

/**
 * Maps [List<MissionSectionViewState>] to List<Pair<missionId, MissionSectionViewState>>
 *
 * [MissionHeaderViewState] -> [MissionHeaderViewState.hashCode] is used as Pair first
 *
 * [LargeCardViewState] -> [LargeCardViewState.missionId] is used as Pair first
 */
public class MissionKeyMapper {

    /**
     * The when is used as a value and has no else branch, so it must cover every
     * MissionSectionViewState subtype. A new subtype needs a branch here. Two equal headers share
     * one key, because header keys come from hashCode.
     */
    fun keyByMissionId(data: List<MissionSectionViewState>): List<Pair<String, MissionSectionViewState>> = data.map {
        when (it) {
            is LargeCardViewState -> PairFactory.of(it.id, it)
            is MissionHeaderViewState -> PairFactory.of(it.hashCode().toString(), it)
        }
    }
}
