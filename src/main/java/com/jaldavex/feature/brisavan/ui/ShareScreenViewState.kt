/*
 * Holds everything the share screen renders: the bet items, title, winnings text, won or lost
 * flags, an optional image URL and two rich-text blocks, plus flags for scrolling to top, taking a
 * screenshot and hiding the header or footer.
 */
package com.jaldavex.feature.brisavan.ui

import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.sdk.viewstate.TextViewState
import io.MyBetsItemViewState

/**
 * Every property has a default, so ShareScreenViewState() is an empty, visible state with the
 * share button shown and the bet marked neither won nor lost.
 */
data class ShareScreenViewState(
    val items: List<MyBetsItemViewState> = emptyList(),
    val title: String = "",
    val winnings: TextViewState = TextViewState(false),
    val isWonBet: Boolean = false,
    val isLostBet: Boolean = false,
    val shareButtonVisible: Boolean = true,
    val wonImageUrl: String? = null,
    val firstBoomRichText: AnnotatedStringState = AnnotatedStringState(),
    val secondBoomRichText: AnnotatedStringState = AnnotatedStringState(),
    val scrollToTop: Boolean = false,
    val takeScreenshot: Boolean = false,
    val isVisible: Boolean = true,
    val hideHeader: Boolean = false,
    val hideFooter: Boolean = false
)
