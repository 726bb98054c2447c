/*
 * Renders the read-only info block: the info items' title, then one full-width info row per item
 * inside a Section, with no actions sent.
 */
package com.jaldavex.admin.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavex.admin.ui.data.AdminViewState

class AdminViewHeaderItem(private val viewState: AdminViewState) {

  @Composable
  fun renderItem(lazyItemScope: LazyItemScope) {
    Title(text = viewState.infoItems.title)
    Section {
      for (item in viewState.infoItems.items) {
        InfoComposable(modifier = Modifier.fillMaxWidth(), infoData = item)
      }
    }
  }
}
