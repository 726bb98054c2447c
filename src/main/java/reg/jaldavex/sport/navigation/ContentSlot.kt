/*
 * Draws the activity's main composable with its main and orientation models, plus the tab saved as
 * "SelectedTab" (null without saved state).
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable

internal class ContentSlot(
    private val activity: MainActivity,
    private val savedInstanceState: Bundle?,
) {
    @Composable
    fun renderContent() = activity.MainComponent(
        activity.mainViewModel,
        activity.orientationViewModel,
        savedInstanceState?.getString("SelectedTab"),
    )
}
