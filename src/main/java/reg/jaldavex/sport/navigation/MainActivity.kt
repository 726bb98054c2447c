package reg.jaldavex.sport.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.zenvaza.ui.notification.ZenvazaNotificationViewModel

/**
 * Provides the [ZenvazaNotificationViewModel] of [MainActivity], created from its saved state.
 */
class NotificationViewModelProvider(
    private val fragmentActivity: FragmentActivity,
    private val mainActivity: MainActivity
) :
    () -> ZenvazaNotificationViewModel {
    /**
     * ViewModelProvider keeps one instance per activity store, so later calls return the same
     * ViewModel, and the lifecycle registry ignores adding the same observer again.
     */
    override fun invoke(): ZenvazaNotificationViewModel =
        checkNotNull(
            ViewModelProvider(
                fragmentActivity,
                ZenvazaNotificationViewModelFactory(
                    fragmentActivity,
                    fragmentActivity.intent.extras,
                    mainActivity
                )
            ).get(ZenvazaNotificationViewModel::class.java)
        ) { "The ViewModel cannot be provided: ${ZenvazaNotificationViewModel::class.java}" }.also { viewModel ->
            // ActivityBaseViewModel instances observe the activity's lifecycle
            (viewModel as? ActivityBaseViewModel)?.let {
                fragmentActivity.lifecycle.addObserver(it)
            }
        }

    /**
     * Intent extras are the default arguments, so the SavedStateHandle starts out holding them.
     */
    private class ZenvazaNotificationViewModelFactory(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val mainActivity: MainActivity
    ) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, defaultArgs) {
        /**
         * Ignores key and modelClass and only ever builds ZenvazaNotificationViewModel, so it must
         * be requested for that class.
         */
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = mainActivity.zenvazaNotificationViewModelFactory.create(handle) as ZenvazaNotificationViewModel as T
    }
}
