/*
 * View binding for a ConstraintLayout that hosts a ComposeView. The root also serves as the
 * content layout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.mission.R;

public final class ComposeLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ComposeView composeView;
    public final ConstraintLayout contentLayout;
    private final ConstraintLayout rootView;

    private ComposeLayoutBinding(ConstraintLayout constraintLayout, ComposeView composeView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.composeView = composeView;
        this.contentLayout = constraintLayout2;
    }

    public static ComposeLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params. The view
        // is then added by hand only when asked, and a null parent with attachToParent true throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.compose_container_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ComposeLayoutBinding bind(@NonNull View view) {
        int id = R.id.composeContainer;
        ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (composeView != null) {
            // No separate content view is looked up. The root, cast to ConstraintLayout, is passed
            // twice, so rootView and contentLayout are the same object.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            return new ComposeLayoutBinding(constraintLayout, composeView, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
