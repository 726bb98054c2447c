/*
 * Holds two fixed composable lambdas for the tab row. One draws a divider in the theme's divider
 * color. The other renders MyBetsTabComponent with the Ongoing, Ended and Won tabs, a default Tab
 * and a no-op action handler.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf as listFrom
import colors.dividerColor
import com.jaldavex.evtavio.BetStatus
import io.Tab

object ComposableSingletonsMyBetsTabs {

    val lambda1: @Composable () -> Unit = {
        TabRowDefaults.Divider(color = MaterialTheme.colors.dividerColor)
    }

    val lambda2: @Composable () -> Unit = {
        MyBetsTabComponent(
            listFrom(
                Tab(0, BetStatus.Ongoing),
                Tab(1, BetStatus.Ended),
                Tab(2, BetStatus.Won),
            ),
            Tab(),
            {},
        )
    }
}
