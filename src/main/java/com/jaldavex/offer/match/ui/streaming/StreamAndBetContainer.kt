/*
 * Hosts the stream-and-bet Compose UI in a classic Android view. Outside edit mode it asks the
 * offer injector to inject itself during construction. Content renders StreamAndBetComponent
 * inside a TacticsTheme, using four lateinit view models and two timer callbacks. setViewModels,
 * or the injection, must assign every view model before the view first composes, because Content
 * reads all of them.
 */
package com.jaldavex.offer.match.ui.streaming

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.injection.offerInjector
import app.ui.colors.backgroundColor
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.themes.TacticsTheme

class StreamAndBetContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    init {
        // In edit mode injection is skipped, so the view models stay unset unless setViewModels is
        // called.
        if (!isInEditMode) {
            offerInjector.injectStreamAndBetContainer(this)
        }
    }

    /**
     * Lateinit fields have no initializer, so values assigned during the injection above are not
     * reset by the code that follows.
     */
    private lateinit var toolbarViewModel: StreamAndBetToolbarViewModel
    private lateinit var marketViewModel: StreamingHotBetsViewModel
    private lateinit var betSlipViewModel: StreamingJalveDorViewModel
    private lateinit var streamingContainerViewModel: StreamingContainerViewModel

    /**
     * These are backed by Compose state, so assigning a new lambda recomposes Content with it. The
     * default does nothing.
     */
    var onRestartTimer: () -> Unit by mutableStateOf({})
    var onStopTimer: () -> Unit by mutableStateOf({})

    @Composable
    override fun Content() {
        TacticsTheme(true) {
            // Reading any view model that was never assigned throws
            // UninitializedPropertyAccessException here.
            StreamAndBetComponent(
                toolbarViewModel = toolbarViewModel,
                marketViewModel = marketViewModel,
                streamingContainerViewModel = streamingContainerViewModel,
                betSlipViewModel = betSlipViewModel,
                onRestartTimer = onRestartTimer,
                onStopTimer = onStopTimer,
                onGoToPopularClick = toolbarViewModel::onGoBack,
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.backgroundColor).withTestTag(
                    "StreamAndBetContainer"
                )
            )
        }
    }

    /**
     * These fields are plain properties, not Compose state. Calling this again after composition
     * swaps the references, but that does not by itself trigger a recomposition.
     */
    fun setViewModels(
        toolbarViewModel: StreamAndBetToolbarViewModel,
        marketViewModel: StreamingHotBetsViewModel,
        betSlipViewModel: StreamingJalveDorViewModel,
        streamingContainerViewModel: StreamingContainerViewModel
    ) {
        this.toolbarViewModel = toolbarViewModel
        this.marketViewModel = marketViewModel
        this.betSlipViewModel = betSlipViewModel
        this.streamingContainerViewModel = streamingContainerViewModel
    }
}
