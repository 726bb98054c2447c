/*
 * Renders a large mission card's ready-to-claim body in a centered column: an optional reward
 * block on top, then a bottom panel built from the view state's text, CTA and loading fields. CTA
 * taps are passed upward with the card's id attached to the tapped location.
 */
package com.jaldavex.mission.presentation.view

import android.graphics.PointF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import mission.card.LargeCardReadyToClaimViewState
import com.jaldavex.mission.ui.reward.MissionReward
import com.jaldavex.mission.ui.reward.RewardViewState
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionPanelType
import theme.ExtendedSpacing

@Composable
fun LargeCardReadyToClaimContent(
  viewState: LargeCardReadyToClaimViewState,
  modifier: Modifier = Modifier,
  onCtaClicked: (id: String, location: PointF) -> Unit = { _, _ -> }
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Small.value),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // When the reward is hidden it is left out of the column entirely, so the spacing gap only
    // appears when it shows.
    if (viewState.rewardViewState.visible) {
      MissionReward(
        viewState = viewState.rewardViewState.data,
        modifier = Modifier.padding(horizontal = ExtendedSpacing.Small.value)
      )
    }

    // The panel reports only a tap location; the lambda passed here adds viewState.id so the
    // caller can tell which card's CTA was pressed.
    LargeCardBottomContent(
      viewState = MissionCardContentViewState(
        label = viewState.description,
        subLabel = viewState.subDescription,
        cta = viewState.ctaLabel,
        isCtaLoading = viewState.isCtaLoading,
        maxLines = viewState.maxLines
      ),
      specs = MissionCardContentSpecs(
        type = MissionPanelType.LEGEND
      ),
      onCtaClicked = { location ->
        onCtaClicked.invoke(viewState.id, location)
      }
    )
  }
}
