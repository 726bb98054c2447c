/*
 * Wraps an already inflated root view as a ViewBinding; the private constructor leaves bind as the
 * only way to obtain one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public final class RootViewBinding implements androidx.viewbinding.ViewBinding {
    private final View root;

    @Override
    public View getRoot() {
        return this.root;
    }

    private RootViewBinding(View root) {
        this.root = root;
    }

    @NonNull
    public static RootViewBinding bind(@NonNull View rootView) {
        // Fails at bind time with the parameter name instead of storing a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new RootViewBinding(rootView);
        }
    }
}
