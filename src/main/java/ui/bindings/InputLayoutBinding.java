/*
 * Holds typed references to an input layout's edit field, title and hint text views, found by ID
 * under a ConstraintLayout root. Only bind is offered, so the caller supplies a view that is
 * already inflated. Lookups run in a fixed order and stop at the first missing child.
 */
package ui.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.BackToTopIds;

public final class InputLayoutBinding implements androidx.viewbinding.ViewBinding {

    public final EditText inputField;

    private final ConstraintLayout rootLayout;

    public final TextView hintView;

    public final TextView titleView;

    private InputLayoutBinding(ConstraintLayout rootLayout, EditText inputField, TextView titleView, TextView hintView) {
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.titleView = titleView;
        this.hintView = hintView;
    }

    @NonNull
    public static InputLayoutBinding bind(@NonNull View view) {
        // i tracks the ID being searched, so the exception below names whichever child was first
        // missing, for example titleView when the edit field exists but the title does not.
        int i = BackToTopIds.inputField;
        EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            i = BackToTopIds.titleView;
            TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (titleTextView != null) {
                i = BackToTopIds.secondaryTextView;
                // The hint is found under the secondaryTextView ID, the same ID TextLayoutBinding
                // uses for its subtitle.
                TextView hintTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (hintTextView != null) {
                    // The root is the passed view cast to ConstraintLayout; any other type throws
                    // ClassCastException.
                    return new InputLayoutBinding((ConstraintLayout) view, editText, titleTextView, hintTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
