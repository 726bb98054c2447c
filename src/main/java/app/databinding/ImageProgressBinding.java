/*
 * Binds a ConstraintLayout-rooted layout holding an image and a progress bar. inflate builds
 * Layouts.imageProgress detached, adds it to the parent only when attachToParent is true, then
 * hands it to bind. bind looks up each child by id in a fixed order and either returns a binding
 * over the root and both views or throws NullPointerException naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import config.Layouts;
import config.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageProgressBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView image;

    public final ProgressBar progressBar;

    private ImageProgressBinding(ConstraintLayout rootView, ImageView image, ProgressBar progressBar) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
    }

    public static ImageProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root; addView attaches it
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(Layouts.imageProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageProgressBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the failing id;
            // e.g. if image is found but progressBar is not, the message names
            // ViewIds.progressBar.
            id = ViewIds.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast only after both lookups, so a root that is not a ConstraintLayout
            // fails with ClassCastException, not the missing-view error.
            return new ImageProgressBinding((ConstraintLayout) rootView, image, progressBar);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
