/*
 * Supplies the activity-scoped AlriTor view model: each call builds a saved-state factory from the
 * intent extras and asks ViewModelProvider, which returns the instance already stored for the
 * activity or creates one through that factory.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import kotlin.jvm.functions.Function0

class AlriTorViewModelProvider(
    private val owner: FragmentActivity,
    private val mainActivity: MainActivity
) : Function0<AlriTorViewModel> {

    override fun invoke(): AlriTorViewModel {
        val factory = AlriTorViewModelFactory(
            owner, owner.intent.extras, mainActivity
        )
        val viewModel = ViewModelProvider(owner, factory)[AlriTorViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${AlriTorViewModel::class.java}")
        (viewModel as? ActivityBaseViewModel<*, *>)?.also {
            // Models that extend ActivityBaseViewModel are registered to receive the activity's
            // lifecycle events.
            owner.lifecycle.addObserver(it)
        }
        return viewModel
    }
}
