/*
 * Wraps the Compose ScoreboardAction badge in an Android view. Assigning state writes a snapshot
 * value, so Content recomposes ScoreboardAction under TacticsTheme.
 */
package com.jaldavex.core.scoreboard.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.jaldavex.tactics.themes.TacticsTheme
import scoreboard.viewstate.BadgeState

/**
 * Component displaying a scoreboard action badge
 */
class ScoreboardActionView @JvmOverloads
/**
 * JvmOverloads generates the shorter constructors, so the view can be created from code or
 * inflated from XML.
 */
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AbstractComposeView(context, attrs, defStyle) {

    // Starts as BadgeNone until the first state assignment.
    private val stateHolder = mutableStateOf<BadgeState>(BadgeState.BadgeNone)

    /**
     * State used by the component
     */
    @Suppress("BackingPropertyName")
    var state: BadgeState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    @Composable
    override fun Content() {
        TacticsTheme {
            ScoreboardAction(state)
        }
    }
}
