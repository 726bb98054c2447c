/*
 * Supplies the activity-scoped winnings banner view model: each call builds a saved-state factory
 * from the intent extras and asks ViewModelProvider, which returns the stored instance or creates
 * one with a SavedStateHandle.
 */
package reg.jaldavex.sport.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel
import kotlin.jvm.functions.Function0

class WinningsBannerViewModelProvider(
    private val owner: FragmentActivity,
    private val mainActivity: MainActivity
) : Function0<WinningsBannerViewModel> {

    override fun invoke(): WinningsBannerViewModel {
        val factory = WinningsBannerViewModelFactory(
            owner, owner.intent.extras, mainActivity
        )
        val viewModel = ViewModelProvider(owner, factory)[WinningsBannerViewModel::class.java]
            ?: throw IllegalStateException("The ViewModel cannot be provided: ${WinningsBannerViewModel::class.java}")
        (viewModel as? ActivityBaseViewModel<*, *>)?.also {
            // Models that extend ActivityBaseViewModel are subscribed to the activity's lifecycle
            // events before being returned to the caller.
            owner.lifecycle.addObserver(it)
        }
        return viewModel
    }
}
