/*
 * Holds fixed composable lambdas for list items. The first two each show one MyBetsLoadingView
 * placeholder, and the third draws a full-width 108 dp spacer. As object properties, each lambda
 * is created once and reused on every recomposition.
 */
package com.jaldavex.evtavio.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.evtavio.ui.view.MyBetsLoadingView

object ComposableSingletonsMyBetsList {

    val lambda1: @Composable LazyItemScope.() -> Unit = {
        MyBetsLoadingView()
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        MyBetsLoadingView()
    }

    // Empty space at the bottom of the list
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(108.dp))
    }
}
