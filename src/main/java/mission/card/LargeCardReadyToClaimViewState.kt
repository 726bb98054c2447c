/*
 * Holds the UI state of a large mission card whose reward is ready to claim. Every field has a
 * default, so an instance with no arguments is valid. Description, sub-description, CTA label and
 * reward each wrap their default content in LegacyVisibilityState with a false flag. The CTA
 * starts not loading, the animation comes from MissionAnimationResources, and maxLines starts at
 * two.
 */
package mission.card

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.mission.MissionAnimationResources
import com.jaldavex.mission.ui.reward.RewardViewState
import state.LegacyVisibilityState
import state.StringResource

data class LargeCardReadyToClaimViewState(val id: String = "",
    val description: LegacyVisibilityState<AnnotatedStringState> = LegacyVisibilityState(false, AnnotatedStringState()),
    val subDescription: LegacyVisibilityState<StringResource> = LegacyVisibilityState(false, StringResource.Singular()),
    val isCtaLoading: Boolean = false,
    val ctaLabel: LegacyVisibilityState<AnnotatedStringState> = LegacyVisibilityState(false, AnnotatedStringState()),
    val readyToClaimAnimationResource: Int = MissionAnimationResources.readyToClaimAnimation,
    val rewardViewState: LegacyVisibilityState<RewardViewState> = LegacyVisibilityState(false, RewardViewState.None),
    val maxLines: Int = 2
)
