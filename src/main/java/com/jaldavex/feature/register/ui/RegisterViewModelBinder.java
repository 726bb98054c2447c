/*
 * Single-method contract for giving an implementer a RegisterViewModel to bind.
 */
package com.jaldavex.feature.register.ui;

public interface RegisterViewModelBinder {
    void bindViewModel(RegisterViewModel viewModel);
}
