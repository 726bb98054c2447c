/*
 * Returns the header view model. The host activity keeps it when the class extends
 * ActivityBaseViewModel, and the fragment keeps it otherwise. Repeat calls therefore get the same
 * instance, and only the first builds one through HeaderViewModelFactory. A view model that
 * observes lifecycles is added to the activity lifecycle, or to each view lifecycle the fragment
 * creates.
 */
package com.jaldavex.offer.match.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel

internal class HeaderViewModelProvider(
    private val fragment: Fragment,
    private val matchFragment: MatchFragment
) : () -> MatchHeaderViewModel {
    override fun invoke(): MatchHeaderViewModel {
        // Activity-scoped view models live in the host activity and read its intent extras.
        val isActivity =
            ActivityBaseViewModel::class.java.isAssignableFrom(MatchHeaderViewModel::class.java)

        // Saved state always comes from the fragment's registry; only the defaults bundle and the
        // store owner follow the scope.
        val provider = (if (isActivity) fragment.requireActivity() else fragment).let { storeOwner ->
            ViewModelProvider(
                storeOwner,
                HeaderViewModelFactory(
                    fragment,
                    (if (isActivity) fragment.requireActivity().intent.extras else fragment.arguments),
                    matchFragment
                )
            )
        }
        val viewModel =
            provider.get(MatchHeaderViewModel::class.java)
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${MatchHeaderViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivity) {
                fragment.requireActivity().lifecycle.addObserver(viewModel)
            } else {
                // Each new fragment view hands its lifecycle owner to the attacher, so the view
                // model observes every view lifecycle; this observation ends when the fragment
                // itself is destroyed.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, HeaderLifecycleAttacher(viewModel))
            }
        }
        return viewModel
    }
}
