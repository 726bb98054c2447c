/*
 * Draws the safebet mission banner. SafebetBannerComponent collects the view model's state and
 * passes it, with the view model's onDisplayed and onClicked callbacks, to the stateless
 * SafebetBanner, which only lays that state out. The banner puts a cropped, tinted background
 * image under a column. The column holds a top row with the countdown timer and close button, and
 * the mission label and conditions pinned to the bottom.
 */
package com.jaldavex.mission.ui.banners.safebets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jaldavex.compose.extensions.AnnotatedStringState
import state.LegacyVisibilityState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jaldavex.compose.image.drawBottomOverlay
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.viewStatesAsState
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionPanelType
import com.jaldavex.tactics.timer.TimerType
import kotlin.time.Duration.Companion.milliseconds
import palette.overlayGradientBottomColor
import theme.IconSize
import theme.Spacing
import theme.bannerBackground
import theme.bannerOverlay

@Composable
internal fun SafebetBannerComponent(
  viewModel: SafebetBannerViewModel,
  modifier: Modifier = Modifier,
) {
  // A delegated read, so each new state the view model emits recomposes the banner.
  val state by viewModel.viewStatesAsState()
  SafebetBanner(
    state = state,
    modifier = modifier,
    onCloseClicked = viewModel::onDisplayed,
    onRulesClicked = viewModel::onClicked,
  )
}

@Composable
private fun SafebetBanner(
  state: SafebetBannerViewState,
  modifier: Modifier = Modifier,
  onCloseClicked: () -> Unit = {},
  onRulesClicked: () -> Unit = {},
) {
  // The theme colors are read here, during composition, because the draw lambda below runs in a
  // draw scope where composable reads such as MaterialTheme.colors are not allowed.
  val overlayColor = MaterialTheme.colors.bannerOverlay
  val overlayBottomColor = MaterialTheme.colors.overlayGradientBottomColor
  Box(
    modifier = modifier
      .fillMaxWidth()
      .height(140.dp)
      .background(MaterialTheme.colors.bannerBackground)
  ) {
    AsyncImage(
      model = state.imageUrl,
      contentDescription = null,
      modifier = Modifier
        .fillMaxSize()
        .drawWithContent {
          // Image first, then the color overlays on top of it
          drawContent()
          // The flat tint covers the whole image, and the bottom overlay is drawn after it so that
          // it lies on top of the tint.
          drawRect(overlayColor)
          drawBottomOverlay(overlayBottomColor, 0.2f)
        },
      contentScale = ContentScale.Crop,
    )
    Column(modifier = Modifier.fillMaxWidth()) {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(Spacing.Small.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // endLocalTimestamp is read as milliseconds and turned into a Duration for the timer, and
        // the trailing lambda does nothing.
        TimerComponent(state.endLocalTimestamp.milliseconds, TimerType.DEFAULT, {})
        // Takes all the free width so the close button sits at the right edge.
        Spacer(modifier = Modifier.weight(1f))
        IconButton(
          onClick = onCloseClicked,
          modifier = Modifier.size(IconSize.Medium.dp),
        ) {
          Icon(painter = painterResource(icons.Icons.CLOSE), contentDescription = null)
        }
      }
      // This weighted spacer fills whatever height the 140dp box leaves over, which pushes the
      // bottom content down to the bottom edge.
      Spacer(modifier = Modifier.weight(1f))
      // Null label text becomes an empty AnnotatedStringState, so the label always gets a value
      // while its visibility still follows state.text.visible. The conditions are always shown.
      LargeCardBottomContent(
        MissionCardContentViewState(label = LegacyVisibilityState(state.text.visible, state.text.data ?: AnnotatedStringState()), isConditionsVisible = true, minStake = state.minStake, minOdds = state.minOdds, minSelectionsCount = state.minSelectionsCount),
        MissionCardContentSpecs(MissionPanelType.LEGEND),
        onRulesClicked = onRulesClicked,
      )
    }
  }
}
