/*
 * Draws the limits form as a scrollable column holding one padded, rounded surface card, with the
 * basic limits component above a save button. The button's enabled and loading looks come from
 * viewState.submitButtonViewState, and a permitted click sends LimitsAction.ClickUpdateLimits
 * through onAction, then hides the soft keyboard.
 */
package com.jaldavex.limits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsComponent
import com.jaldavex.tactics.buttons.ButtonWithText
import theme.Radius
import theme.BaseSpacing as Spacing
import theme.surfaceColor
import strings.StringIds
import app.compose.text.stringResourceWithPreview

@ExperimentalComposeUiApi
@Composable
internal  fun ColumnScope.SimpleLimitsView(
  viewState: LimitsViewState,
  onAction: (LimitsAction) -> Unit,
) {
  val keyboardController = LocalSoftwareKeyboardController.current
  // weight(1f, fill = false) caps the height at the parent's remaining space without stretching
  // short content, giving verticalScroll a bounded height to scroll within.
  Column(
    modifier =
      Modifier.fillMaxWidth()
        .weight(
          weight = 1f,
          fill = false,
        )
        .verticalScroll(
          rememberScrollState()
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Padding before background leaves a margin around the card on the start, top and end only;
    // padding after background insets the contents inside the rounded surface.
    Column(
      Modifier.fillMaxWidth()
          .padding(
            start = Spacing.Small.size,
            top = Spacing.Medium.size,
            end = Spacing.Small.size,
          )
          .background(MaterialTheme.colors.surfaceColor, RoundedCornerShape(Radius.Large.size))
          .padding(Spacing.Small.size),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Receives nothing from viewState or onAction here.
      FrBasicLimitsComponent()
      ButtonWithText(
        onClick = {
          if (viewState.submitButtonViewState == LimitsToggleState.ENABLED) {
            onAction(LimitsAction.ClickUpdateLimits)
            // keyboardController may be null when no controller is available; the ?. call then
            // skips hiding.
            keyboardController?.hide()
          }
        },
        modifier =
          Modifier.fillMaxWidth().padding(top = Spacing.Medium.size).withTestTag("LimitsButtonSubmit"),
        text = stringResourceWithPreview(id = StringIds.save, "Enregistrer"),
        enabled = viewState.submitButtonViewState == LimitsToggleState.ENABLED,
        loading = viewState.submitButtonViewState == LimitsToggleState.LOADING,
      )
    }
  }
}
