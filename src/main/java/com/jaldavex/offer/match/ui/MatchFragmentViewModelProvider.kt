/*
 * Supplies the match page's own view model, built by MatchViewModelFactory and stored in the
 * activity or the fragment depending on whether its class extends ActivityBaseViewModel. Because
 * the store caches per class, the factory runs only on the first call for that store.
 * Lifecycle-aware instances are added to the activity lifecycle or, through
 * MatchLifecycleAttacher, to each view lifecycle of the fragment.
 */
package com.jaldavex.offer.match.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel

internal class MatchFragmentViewModelProvider(
    private val fragment: Fragment,
    private val matchFragment: MatchFragment
) : () -> MatchFragmentViewModel {
    override fun invoke(): MatchFragmentViewModel {
        // Activity-scoped view models live in the host activity and read its intent extras.
        val isActivity = ActivityBaseViewModel::class.java.isAssignableFrom(MatchFragmentViewModel::class.java)

        // Scope decides both the store owner and the defaults bundle; the fragment stays the
        // saved-state registry owner either way.
        val provider = (if (isActivity) fragment.requireActivity() else fragment).let { storeOwner ->
            ViewModelProvider(
                storeOwner,
                MatchViewModelFactory(
                    fragment,
                    (if (isActivity) fragment.requireActivity().intent.extras else fragment.arguments),
                    matchFragment
                )
            )
        }
        val viewModel = provider.get(MatchFragmentViewModel::class.java)
            ?: throw IllegalStateException(
                "The ViewModel cannot be provided: ${MatchFragmentViewModel::class.java}"
            )
        if (viewModel is LifecycleObserver) {
            if (isActivity) {
                fragment.requireActivity().lifecycle.addObserver(viewModel)
            } else {
                // The attacher runs each time the fragment publishes a new view lifecycle owner.
                fragment.viewLifecycleOwnerLiveData
                    .observe(fragment, MatchLifecycleAttacher(viewModel))
            }
        }
        return viewModel
    }
}
