/*
 * Holds the immutable reward state for a mission card. By default the label and image are hidden,
 * the amount is empty, the icon is hidden with no drawable, and the specs use their defaults.
 */
package mission.card

import androidx.annotation.DrawableRes
import com.jaldavex.compose.extensions.AnnotatedStringState
import state.LegacyVisibilityState

data class MissionCardRewardViewState(
    val label: LegacyVisibilityState<AnnotatedStringState> = LegacyVisibilityState(false, AnnotatedStringState()),
    val amount: String = "",
    val valueImageUrl: LegacyVisibilityState<String> = LegacyVisibilityState(false, ""),
    val isIconVisible: Boolean = false,
    @DrawableRes val icon: Int? = null,
    val specs: MissionCardRewardSpecs = MissionCardRewardSpecs()
)
