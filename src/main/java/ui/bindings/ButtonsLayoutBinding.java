/*
 * Holds typed references to a button layout's views. inflate builds the view tree, then bind finds
 * the rounded container, the stub and two buttons under the root by ID and stores them in final
 * fields. bind checks the children in a fixed order and stops at the first one missing. The root
 * is the given view itself, cast to ConstraintLayout. The constructor is private, so instances
 * come only from bind or inflate.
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

public final class ButtonsLayoutBinding implements androidx.viewbinding.ViewBinding {

    public final RoundedConstraintLayout container;

    public final ButtonView primaryButton;

    private final ConstraintLayout rootLayout;

    public final ViewStub stubView;

    public final ButtonView secondaryButton;

    private ButtonsLayoutBinding(ConstraintLayout rootLayout, RoundedConstraintLayout container, ViewStub stubView, ButtonView primaryButton, ButtonView secondaryButton) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.stubView = stubView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static ButtonsLayoutBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so when a lookup returns null, control
        // falls to the throw below naming that ID. For example, a missing stub reports the
        // resource name of buttonsStub.
        int i = BackToTopIds.buttonsContainer;
        RoundedConstraintLayout roundedConstraintLayout = (RoundedConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (roundedConstraintLayout != null) {
            i = BackToTopIds.buttonsStub;
            ViewStub viewStub = (ViewStub) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (viewStub != null) {
                i = BackToTopIds.buttonsPrimaryButton;
                ButtonView primaryButtonView = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (primaryButtonView != null) {
                    i = BackToTopIds.buttonsSecondaryButton;
                    ButtonView secondaryButtonView = (ButtonView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (secondaryButtonView != null) {
                        // The root is never looked up: the passed view must itself be a
                        // ConstraintLayout, or this cast throws ClassCastException.
                        return new ButtonsLayoutBinding((ConstraintLayout) view, roundedConstraintLayout, viewStub, primaryButtonView, secondaryButtonView);
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ButtonsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only shapes layout params and the
        // inflated view itself is returned for bind.
        View viewInflate = layoutInflater.inflate(LayoutRes.buttonsLayout, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, since addView is called on it
        // directly.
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
