package com.jaldavex.feature.register.ui.selection

/**
 * The one-off effects of a register selection step (RegisterSelectionViewModel's effect type).
 */
interface RegisterSelectionViewEffect
