/*
 * Binds a layout whose root view is itself a ComposeView. inflate builds Layouts.composeLayout
 * detached, adds it to the parent only when asked, then passes it to bind, which casts the root
 * and stores it as both the root and composeView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import config.Layouts;
import androidx.viewbinding.ViewBinding;

public final class ComposeLayoutBinding implements ViewBinding {
    private final ComposeView rootView;

    public final ComposeView composeView;

    private ComposeLayoutBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    public static ComposeLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Never attaches, so a null parent is fine on this path.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ComposeLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done; a root that is not a ComposeView throws ClassCastException
        // here.
        ComposeView composeView = (ComposeView)rootView;

        return new ComposeLayoutBinding(composeView, composeView);
    }

    public static ComposeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layouts.composeLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }
}
