/*
 * Holds the top part of a large mission card: timer, image URL or icon resource, title and
 * progression icons. By default the timer flag is off at zero, there is no image URL, and
 * progression is empty.
 */
package mission.card

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.MissionAnimationResources
import kotlin.time.Duration

data class LargeCardTopContentViewState(val isTimerVisible: Boolean = false,
    val timerValue: Duration = Duration.ZERO,
    val imageUrl: String? = null,
    val iconRes: Int = MissionAnimationResources.defaultMissionIcon,
    val title: AnnotatedStringState = AnnotatedStringState(),
    val isProgressionVisible: Boolean = false,
    val progressionIcons: List<IconProgressionState> = emptyList()
)
