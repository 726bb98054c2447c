/*
 * Lifecycle observer that reads a lazy view model at activity creation so it is built early, then
 * unregisters.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ViewModelLazyObserver16(
    private val lazyViewModel: Lazy<*>,
    private val activity: FragmentActivity,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_CREATE acts; removing itself afterwards keeps the work to a single run.
        if (event == Lifecycle.Event.ON_CREATE) lazyViewModel.value.also { activity.lifecycle.removeObserver(this) }
    }
}
