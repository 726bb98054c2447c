/*
 * Holds two composable lambdas. One is a fixed-size ChallengeLoader placeholder for lazy list
 * items. The other renders leaderboardScreen with only a header, built from hard-coded
 * LeaderboardViewState values.
 */
package com.jaldavex.feature.leaderboard.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.core.challenge.ui.loader.ChallengeLoader
import com.jaldavex.feature.leaderboard.ui.header.LeaderboardHeaderViewState
import theme.ExtendedSpacing

@Suppress("UNUSED")
public object LeaderboardScreenComposables {
  /**
   * The loader is 140dp tall. The two padding calls stack, so it gets Small horizontal insets plus
   * Medium spacing on top.
   */
  public val loaderLambda: @Composable LazyItemScope.() -> Unit = {
    ChallengeLoader(
      modifier = Modifier
        .fillMaxWidth()
        .height(140.dp)
        .padding(horizontal = ExtendedSpacing.Small.dp)
        .padding(top = ExtendedSpacing.Medium.dp),
    )
  }

  /**
   * The header, gift icon and footer are all enabled with fixed footer text, and the trailing
   * lambda passed to leaderboardScreen is empty.
   */
  public val headerLambda: @Composable () -> Unit = {
    leaderboardScreen(
      LeaderboardViewState(
        displayHeader = true,
        header = LeaderboardHeaderViewState(
          footerText = "Touch the stars",
          displayGiftIcon = true,
          displayFooter = true,
        )
      )
    ) {
    }
  }
}
