/*
 * Binds a layout whose root FrameLayout is also its only exposed child, the container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.jaldavex.mission.R;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout container;
    private final FrameLayout rootView;

    private FrameBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    public static FrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated detached and added to the parent only when attachToParent is true.
        // A null parent in that case throws at addView.
        View inflate = layoutInflater.inflate(R.layout.frame, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FrameBinding bind(@NonNull View view) {
        // The root itself serves as the container, so no child lookup happens. A root that is not
        // a FrameLayout throws ClassCastException.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new FrameBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
