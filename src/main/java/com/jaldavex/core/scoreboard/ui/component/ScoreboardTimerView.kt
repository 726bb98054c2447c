/*
 * Puts the Compose timer into an Android view hierarchy. Writing state updates a snapshot value
 * that Content reads, so ScoreboardTimerComponent recomposes with the new TimerViewState.
 */
package com.jaldavex.core.scoreboard.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.jaldavex.tactics.themes.TacticsTheme
import scoreboard.viewstate.TimerViewState

class ScoreboardTimerView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AbstractComposeView(context, attrs, defStyle) {

    // Shows NoTimer until a state is assigned. Because this is Compose state, assigning a
    // differing value triggers recomposition.
    private val stateHolder = mutableStateOf<TimerViewState>(TimerViewState.NoTimer)

    /**
     * State used by the component
     */
    @Suppress("BackingPropertyName")
    var state: TimerViewState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    @Composable
    override fun Content() {
        TacticsTheme {
            ScoreboardTimerComponent(state)
        }
    }
}
