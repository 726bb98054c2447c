/*
 * Holds typed references to a title and a subtitle text view found by ID under a ConstraintLayout
 * root. Only bind is offered, so the caller passes an already inflated view. Lookups run title
 * first, then subtitle.
 */
package ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.BackToTopIds;

public final class TextLayoutBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    private TextLayoutBinding(ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static TextLayoutBinding bind(@NonNull View view) {
        // i tracks the ID being searched, so the exception below names the first missing child:
        // titleView if the title is absent, otherwise secondaryTextView.
        int i = BackToTopIds.titleView;
        TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (titleTextView != null) {
            i = BackToTopIds.secondaryTextView;
            TextView subtitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (subtitleTextView != null) {
                // The root is the passed view cast to ConstraintLayout; any other type throws
                // ClassCastException.
                return new TextLayoutBinding((ConstraintLayout) view, titleTextView, subtitleTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
