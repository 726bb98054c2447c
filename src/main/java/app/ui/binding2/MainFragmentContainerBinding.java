/*
 * View binding for the layout_main_fragment_container layout. It keeps the ConstraintLayout root
 * together with the coordinator_layout and fragment_content children that bind looks up by ID.
 * Both inflate overloads end in bind, so a missing child fails the same way whichever entry point
 * the caller uses.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sport.android.betclic.pl.R;

public final class MainFragmentContainerBinding implements ViewBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FragmentContainerView fragmentContainer;
    private final ConstraintLayout rootView;

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private MainFragmentContainerBinding(ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainer = fragmentContainerView;
    }

    /**
     * Inflates with no parent, so no parent LayoutParams are produced for the root's layout
     * attributes, and nothing is attached.
     */
    public static MainFragmentContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * LayoutInflater is always called with attach false, and the view is added by hand only when
     * attachToParent is true. That way bind receives the inflated root itself and not the parent,
     * which inflate returns when it attaches. A true flag with a null viewGroup throws on addView.
     */
    public static MainFragmentContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_main_fragment_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MainFragmentContainerBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception names the first child that is
        // missing.
        int i = R.id.coordinator_layout;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator_layout);
        if (coordinatorLayout != null) {
            i = R.id.fragment_content;
            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment_content);
            if (fragmentContainerView != null) {
                // The cast assumes the given view is the layout's ConstraintLayout root; any other
                // view type throws ClassCastException.
                return new MainFragmentContainerBinding((ConstraintLayout) view, coordinatorLayout, fragmentContainerView);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
