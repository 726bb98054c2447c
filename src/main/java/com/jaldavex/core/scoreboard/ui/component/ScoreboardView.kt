/*
 * Embeds the Compose scoreboard in an Android view. The state property is backed by Compose
 * snapshot state, so a new value recomposes ScoreboardComponent inside TacticsTheme.
 */
package com.jaldavex.core.scoreboard.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.jaldavex.tactics.themes.TacticsTheme
import scoreboard.viewstate.ScoreboardViewState

/**
 * Component displaying the scoreboard
 */
class ScoreboardView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AbstractComposeView(context, attrs, defStyle) {

    // NoneState is rendered until the first assignment.
    private val stateHolder = mutableStateOf<ScoreboardViewState>(ScoreboardViewState.NoneState)

    /**
     * State used by the component
     */
    @Suppress("BackingPropertyName")
    var state: ScoreboardViewState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    @Composable
    override fun Content() {
        TacticsTheme {
            // Reading state here is what subscribes Content to later changes.
            ScoreboardComponent(state)
        }
    }
}
