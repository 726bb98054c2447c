/*
 * Saved-state view model factory that hands creation of the orientation model over to the
 * activity's own factory.
 */
package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.streaming.orientation.OrientationViewModel

class OrientationViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: MainActivity,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Key, class and handle are ignored, so this only yields OrientationViewModel; the checked
     * cast throws here if the activity's factory returns another type.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return activity.orientationViewModelFactory.create() as OrientationViewModel as T
    }
}
