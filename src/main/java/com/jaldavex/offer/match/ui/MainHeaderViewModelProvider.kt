/*
 * Resolves the main header view model, stored in the host activity when its class extends
 * ActivityBaseViewModel and in the fragment otherwise. The store keeps one instance per class, so
 * only the first call reaches MainHeaderViewModelFactory, and later calls return the cached
 * object. If the view model is a LifecycleObserver, it is registered once on the activity, or on
 * each fresh view lifecycle through MainHeaderLifecycleAttacher.
 */
package com.jaldavex.offer.match.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.toolbar.MainHeaderViewModel

internal class MainHeaderViewModelProvider(
    private val fragment: Fragment,
    private val matchFragment: MatchFragment
) : () -> MainHeaderViewModel {
    override fun invoke(): MainHeaderViewModel {
        // Activity-scoped view models live in the host activity and read its intent extras.
        val isActivity =
            ActivityBaseViewModel::class.java.isAssignableFrom(MainHeaderViewModel::class.java)

        // The defaults bundle follows the scope, either intent extras or fragment arguments, while
        // the saved-state registry is always the fragment's.
        val provider = (if (isActivity) fragment.requireActivity() else fragment).let { storeOwner ->
            ViewModelProvider(
                storeOwner,
                MainHeaderViewModelFactory(
                    fragment,
                    (if (isActivity) fragment.requireActivity().intent.extras else fragment.arguments),
                    matchFragment
                )
            )
        }
        val viewModel =
            provider.get(MainHeaderViewModel::class.java)
                ?: throw IllegalStateException("The ViewModel cannot be provided: ${MainHeaderViewModel::class.java}")
        if (viewModel is LifecycleObserver) {
            if (isActivity) {
                fragment.requireActivity().lifecycle.addObserver(viewModel)
            } else {
                // Observing with the fragment as owner keeps attaching for every recreated view
                // until the fragment is destroyed.
                fragment.viewLifecycleOwnerLiveData.observe(
                    fragment,
                    MainHeaderLifecycleAttacher(viewModel)
                )
            }
        }
        return viewModel
    }
}
