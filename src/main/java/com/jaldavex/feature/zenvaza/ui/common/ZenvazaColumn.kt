/*
 * Wraps a scrolling Column or LazyColumn in a full-size Box and overlays an 8 dp gradient along
 * its top edge. The gradient fades in whenever the content can scroll back toward its start. Each
 * wrapper reads canScrollBackward through derivedStateOf, so the shadow recomposes only when that
 * boolean flips and not on every scroll offset change. The shadow is emitted after the list inside
 * the Box, so it draws above the content at the top-start corner.
 */
package com.jaldavex.feature.zenvaza.ui.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.deepGreen

@Composable
fun ZenvazaScrollableColumn(
  modifier: Modifier = Modifier,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  content: @Composable ColumnScope.() -> Unit,
) {
  val scrollState = rememberScrollState()
  val isShadowVisible by remember { derivedStateOf { scrollState.canScrollBackward } }
  // The outer Box always fills the available space; the caller's modifier reaches only the inner
  // column.
  Box(modifier = Modifier.fillMaxSize()) {
    // The caller's modifier comes after verticalScroll, so padding it carries is applied inside
    // the scrolled content rather than to the viewport.
    Column(
      modifier = Modifier.fillMaxSize().verticalScroll(scrollState).then(modifier),
      verticalArrangement = verticalArrangement,
      horizontalAlignment = horizontalAlignment,
      content = content,
    )
    ZenvazaShadow(isShadowVisible)
  }
}

@Composable
fun ZenvazaLazyColumn(
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = PaddingValues(0.dp),
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
  verticalArrangement: Arrangement.Vertical = Arrangement.Top,
  content: LazyListScope.() -> Unit,
) {
  val scrollState = rememberLazyListState()
  val isShadowVisible by remember { derivedStateOf { scrollState.canScrollBackward } }
  Box(modifier = Modifier.fillMaxSize()) {
    // The caller's modifier comes after fillMaxSize, and no scroll modifier is added, because
    // LazyColumn scrolls through the state passed to it.
    LazyColumn(
      modifier = Modifier.fillMaxSize().then(modifier),
      state = scrollState,
      contentPadding = contentPadding,
      verticalArrangement = verticalArrangement,
      horizontalAlignment = horizontalAlignment,
      content = { content() },
    )
    ZenvazaShadow(isShadowVisible)
  }
}

/**
 * Gradient shown at the top of the column once its content has been scrolled.
 */
@Composable
private fun ZenvazaShadow(isShadowVisible: Boolean) {
  AnimatedVisibility(
    visible = isShadowVisible,
    enter = fadeIn(),
    exit = fadeOut(),
  ) {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .height(8.dp)
        .background(
          brush =
            Brush.verticalGradient(
              colors = listOf(MaterialTheme.colors.deepGreen.copy(alpha = 0.4f), Color.Transparent),
            ),
        ),
    )
  }
}
