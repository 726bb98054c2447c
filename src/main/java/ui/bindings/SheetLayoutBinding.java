/*
 * Holds typed references to a sheet layout: the rounded container, a stub, two buttons and a
 * divider, all found by ID under a ConstraintLayout root. inflate passes no parent, while
 * inflateInto inflates with an optional parent and optionally attaches the result. Both paths hand
 * the view to bind. bind checks the five children in a fixed order and throws at the first one
 * missing.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.sdk.widget.RoundedConstraintLayout;
import com.jaldavex.tactics.buttons.ButtonView;

import ir.BackToTopIds;
import ir.LayoutRes;

public final class SheetLayoutBinding implements androidx.viewbinding.ViewBinding {

    public final RoundedConstraintLayout container;

    public final ConstraintLayout contentLayout;

    public final View divider;

    public final ButtonView primaryButton;

    public final ViewStub stubView;

    public final ButtonView secondaryButton;

    private final ConstraintLayout rootLayout;

    /**
     * rootLayout and contentLayout receive the same view from bind, so they always refer to one
     * object.
     */
    private SheetLayoutBinding(ConstraintLayout rootLayout, RoundedConstraintLayout container, ViewStub stubView, ButtonView primaryButton, ButtonView secondaryButton, View divider, ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.stubView = stubView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static SheetLayoutBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so when any lookup returns null, the exception
        // below reports that ID. For example, a missing divider reports the resource name of
        // sheetDivider.
        int i = BackToTopIds.sheetContainer;
        RoundedConstraintLayout roundedConstraintLayout = (RoundedConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (roundedConstraintLayout != null) {
            i = BackToTopIds.sheetStub;
            ViewStub viewStub = (ViewStub) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (viewStub != null) {
                i = BackToTopIds.sheetPrimaryButton;
                ButtonView primaryButtonView = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (primaryButtonView != null) {
                    i = BackToTopIds.sheetSecondaryButton;
                    ButtonView secondaryButtonView = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (secondaryButtonView != null) {
                        i = BackToTopIds.sheetDivider;
                        // The divider is kept as a plain View with no cast, so any view type under
                        // that ID is accepted.
                        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (dividerView != null) {
                            // The root is the passed view cast once; a non-ConstraintLayout throws
                            // ClassCastException here after all five children were found.
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            return new SheetLayoutBinding(constraintLayout, roundedConstraintLayout, viewStub, primaryButtonView, secondaryButtonView, dividerView, constraintLayout);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SheetLayoutBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the inflated view gets no parent layout params and is not attached.
        return inflateInto(layoutInflater, null, false);
    }

    public static SheetLayoutBinding inflateInto(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflated view itself is returned; attaching, when asked, is
        // done separately below.
        View viewInflate = layoutInflater.inflate(LayoutRes.sheetLayout, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
