/*
 * View binding that finds an image, a title and a subtitle inside a ConstraintLayout root and
 * exposes them as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaldavex.mission.R;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;
    private final ConstraintLayout rootView;

    private CardBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.image = imageView;
        this.title = textView;
        this.subtitle = textView2;
    }

    @NonNull
    public static CardBinding bind(@NonNull View view) {
        // Children are looked up in the order image, title, subtitle. The branches below set id to
        // whichever lookup failed, so the NullPointerException message names the first missing
        // view by its resource name.
        int id = R.id.image;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            int titleId = R.id.title;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, titleId);
            if (textView != null) {
                int subtitleId = R.id.subtitle;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, subtitleId);
                if (textView2 != null) {
                    // The root is cast to ConstraintLayout, so binding any other view type throws
                    // ClassCastException even when all three children exist.
                    return new CardBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
                id = subtitleId;
            } else {
                id = titleId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
