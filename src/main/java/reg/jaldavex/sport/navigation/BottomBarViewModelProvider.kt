/*
 * Supplies the activity-scoped bottom bar view model: each call builds a saved-state factory from
 * the intent extras and asks ViewModelProvider, which hands back the stored instance or creates
 * one through that factory.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import kotlin.jvm.functions.Function0
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel

class BottomBarViewModelProvider(
    private val owner: FragmentActivity,
    private val mainActivity: MainActivity
) : Function0<BottomBarViewModel> {

    override fun invoke(): BottomBarViewModel {
        val factory = BottomBarViewModelFactory(
            owner, owner.intent.extras, mainActivity
        )
        val viewModel = ViewModelProvider(owner, factory)[BottomBarViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${BottomBarViewModel::class.java}")
        (viewModel as? ActivityBaseViewModel<*, *>)?.also {
            // Models that extend ActivityBaseViewModel are subscribed to the activity's lifecycle
            // events before being returned.
            owner.lifecycle.addObserver(it)
        }
        return viewModel
    }
}
