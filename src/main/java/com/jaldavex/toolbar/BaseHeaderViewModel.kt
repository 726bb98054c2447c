/*
 * Abstract base for header view models that adds nothing of its own: it forwards the context,
 * initial view state and an optional saved-state handle to ActivityBaseViewModel.
 */
package com.jaldavex.toolbar

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ActivityBaseViewModel

abstract class BaseHeaderViewModel<S : Any, V>(
    appContext: Context,
    initialViewState: S,
    savedStateHandle: SavedStateHandle? = null
) : ActivityBaseViewModel<S, V>(appContext, initialViewState, savedStateHandle)
