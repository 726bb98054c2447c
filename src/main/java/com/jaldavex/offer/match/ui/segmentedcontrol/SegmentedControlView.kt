/*
 * Hosts a Compose segmented button row inside a classic Android View. The three properties are
 * Compose state, so setting them from View code triggers recomposition of Content. The row is
 * hidden until visible is set to true.
 */
package com.jaldavex.offer.match.ui.segmentedcontrol

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonRow
import com.jaldavex.tactics.segmentedbutton.SegmentedButtonViewState
import com.jaldavex.tactics.themes.TacticsTheme
import kotlinx.collections.immutable.persistentListOf

class SegmentedControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts with an empty segment list, so the row has nothing to draw until a state is assigned.
     */
    var state: SegmentedButtonViewState by mutableStateOf(SegmentedButtonViewState(persistentListOf()))

    /**
     * The default is a no-op, so clicks before a handler is set are ignored.
     */
    var onSegmentedControlClick: (Int) -> Unit by mutableStateOf<(Int) -> Unit>({})

    var visible: Boolean by mutableStateOf(false)

    @Composable
    override fun Content() {
        TacticsTheme {
            // When visible is false, only the empty theme wrapper is composed.
            if (visible) {
                SegmentedButtonRow(
                    state,
                    onSegmentedControlClick,
                    Modifier.withTestTag("JaldavexTvTrackerSwitch")
                )
            }
        }
    }
}
