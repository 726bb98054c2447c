/*
 * Returns the orientation view model, held by the host activity when its class extends
 * ActivityBaseViewModel, otherwise by the fragment. The provider caches one instance per class in
 * that store, so OrientationViewModelFactory runs only on the first request. When the view model
 * observes lifecycles, it is registered on the activity lifecycle directly, or through
 * OrientationLifecycleAttacher on each view lifecycle the fragment produces.
 */
package com.jaldavex.offer.match.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.streaming.orientation.OrientationViewModel

internal class OrientationViewModelProvider(
    private val fragment: Fragment,
    private val matchFragment: MatchFragment
) : () -> OrientationViewModel {
    override fun invoke(): OrientationViewModel {
        // Activity-scoped view models live in the host activity and read its intent extras.
        val isActivity =
            ActivityBaseViewModel::class.java.isAssignableFrom(OrientationViewModel::class.java)

        // Intent extras serve as defaults for activity scope and fragment arguments for fragment
        // scope; the registry owner is the fragment in both cases.
        val provider = (if (isActivity) fragment.requireActivity() else fragment).let { storeOwner ->
            ViewModelProvider(
                storeOwner,
                OrientationViewModelFactory(
                    fragment,
                    (if (isActivity) fragment.requireActivity().intent.extras else fragment.arguments),
                    matchFragment
                )
            )
        }
        val viewModel =
            provider.get(OrientationViewModel::class.java)
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${OrientationViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivity) {
                fragment.requireActivity().lifecycle.addObserver(viewModel)
            } else {
                // A recreated fragment view emits a new owner, and the attacher adds the view
                // model to that lifecycle as well.
                fragment.viewLifecycleOwnerLiveData.observe(
                    fragment,
                    OrientationLifecycleAttacher(viewModel)
                )
            }
        }
        return viewModel
    }
}
