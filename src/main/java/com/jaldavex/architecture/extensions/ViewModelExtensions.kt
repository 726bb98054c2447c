package com.jaldavex.architecture.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.jaldavex.architecture.ActivityBaseViewModel

/**
 * The view model of this activity, built by factory with the activity's SavedStateHandle (seeded
 * from the intent extras). It is created as soon as the activity is created.
 */
inline fun <reified VM : ViewModel> FragmentActivity.viewModel(
    noinline factory: (SavedStateHandle) -> VM
): Lazy<VM> {
    // As the screens' inlined copies: an ActivityBaseViewModel observes each activity instance that reads it.
    val lazy = lazy {
        ViewModelLazy(VM::class, { viewModelStore }, { savedStateFactory(this, intent?.extras, factory) }).value
            .also { if (it is ActivityBaseViewModel<*, *>) lifecycle.addObserver(it) }
    }
    lifecycle.addObserver(ActivityViewModelLifecycleObserver().also {
        it.viewModelLazy = lazy
        it.activity = this
    })
    return lazy
}

/**
 * The view model of this fragment, built by factory with the fragment's SavedStateHandle (seeded
 * from its arguments). It is created once the fragment's activity is created. An
 * [ActivityBaseViewModel] is the host activity's (its store, its intent extras), as the fragments'
 * own lazy view models do.
 */
inline fun <reified VM : ViewModel> Fragment.viewModel(
    noinline factory: (SavedStateHandle) -> VM
): Lazy<VM> {
    val ofActivity = ActivityBaseViewModel::class.java.isAssignableFrom(VM::class.java)
    val lazy = ViewModelLazy(
        VM::class,
        { if (ofActivity) requireActivity().viewModelStore else viewModelStore },
        { if (ofActivity) savedStateFactory(requireActivity(), requireActivity().intent?.extras, factory) else savedStateFactory(this, arguments, factory) }
    )
    // As the fragments' own lazies: a model that observes a lifecycle follows the activity's (activity's model) or
    // each view's of this fragment.
    val bound = kotlin.lazy {
        lazy.value.also { model ->
            if (model is LifecycleObserver) {
                if (ofActivity) requireActivity().lifecycle.addObserver(model)
                else viewLifecycleOwnerLiveData.observe(this) { owner -> owner?.lifecycle?.addObserver(model) }
            }
        }
    }
    lifecycle.addObserver(FragmentViewModelLifecycleObserver().also {
        it.viewModelLazy = bound
        it.fragment = this
    })
    return bound
}

fun <VM : ViewModel> savedStateFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?,
    factory: (SavedStateHandle) -> VM
): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        factory(handle) as T
}
