package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class BottomBarViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    private val activity: MainActivity,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Ignores key, modelClass and handle; always builds the bottom bar model from the activity's
     * tabHandler and zenvazaNotification.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // An unchecked cast, so a request for another class fails only where the result is used.
        @Suppress("UNCHECKED_CAST")
        return activity.bottomBarViewModelFactory.create(
            activity.tabHandlerViewModel,
            activity.zenvazaNotificationViewModel,
        ) as T
    }
}
