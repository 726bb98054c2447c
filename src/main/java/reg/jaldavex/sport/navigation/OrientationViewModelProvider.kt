/*
 * Supplies the activity-scoped orientation view model: each call builds a saved-state factory from
 * the intent extras and asks ViewModelProvider, which returns the stored instance or creates one
 * through that factory.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.streaming.orientation.OrientationViewModel
import kotlin.jvm.functions.Function0

class OrientationViewModelProvider(
    private val owner: FragmentActivity,
    private val mainActivity: MainActivity
) : Function0<OrientationViewModel> {

    override fun invoke(): OrientationViewModel {
        val factory = OrientationViewModelFactory(
            owner, owner.intent.extras, mainActivity
        )
        val viewModel = ViewModelProvider(owner, factory)[OrientationViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${OrientationViewModel::class.java}")
        (viewModel as? ActivityBaseViewModel<*, *>)?.also {
            // Models that extend ActivityBaseViewModel are subscribed to the activity's lifecycle
            // events before being returned.
            owner.lifecycle.addObserver(it)
        }
        return viewModel
    }
}
