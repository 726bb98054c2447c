package com.jaldavex.feature.register.ui.selection

import com.jaldavex.feature.register.ui.StepFragmentBaseViewModel

/**
 * Uses Unit as the state type and passes null for all three base constructor arguments, so
 * subclasses carry only view effects.
 */
internal abstract class RegisterSelectionViewModel protected constructor() :
    StepFragmentBaseViewModel<Unit, RegisterSelectionViewEffect>(null, null, null)
