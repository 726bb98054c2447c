/*
 * Holds composable lambdas as vals of one object, so each lambda is created once and shared.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.jaldavex.feature.bettutorial.ui.TutorialConstants
import com.jaldavex.tactics.tabs.TabItem
import theme.ExtendedSpacing
import theme.body16Medium
import theme.textColor

public object MyBetsStepComposableSingletons {
  /**
   * Shows the my bets step text centered across the full width, below Large top spacing.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    Text(
      text = stringResource(TutorialConstants.myBetsStepText),
      style = body16Medium(),
      color = MaterialTheme.colors.textColor,
      textAlign = TextAlign.Center,
      modifier = Modifier.fillMaxWidth().padding(top = ExtendedSpacing.Large.dp),
    )
  }

  /**
   * Takes a TabItem and draws nothing.
   */
  public val `lambda-2`: @Composable (TabItem) -> Unit = {}
}
