package com.jaldavex.feature.register.ui.selection

import android.content.Context
import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel

/**
 * Uses Unit as the state type and no saved state, so subclasses carry only view effects. The base
 * needs a context: subclasses hand theirs on.
 */
internal abstract class RegisterSelectionViewModel protected constructor(appContext: Context) :
    StepFragmentBaseViewModel<Unit, RegisterSelectionViewEffect>(appContext, Unit, null)
