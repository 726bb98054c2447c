/*
 * Saved-state view model factory that builds the winnings banner model through the activity's
 * factory, passing on the SavedStateHandle.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel

class WinningsBannerViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: MainActivity,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Only the handle is used; key and class are ignored, and the checked cast throws if the
     * activity's factory yields another type.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return activity.winningsNotificationBannerViewModelFactory.create(handle) as WinningsBannerViewModel as T
    }
}
