/*
 * Binds a ConstraintLayout-rooted layout holding a title, two images and a progress bar. inflate
 * builds Layouts.progressImage detached, adds it to the parent only when attachToParent is true,
 * then calls bind, which resolves the four children by id in a fixed order. The first lookup that
 * returns null ends the search and the method throws NullPointerException carrying that id's
 * resource name; only when all four are found is the root cast and the binding built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import config.Layouts;
import config.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressImageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ProgressBar progressBar;

    private ProgressImageBinding(ConstraintLayout rootView, TextView titleText,
            ImageView firstImage, ImageView secondImage, ProgressBar progressBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.progressBar = progressBar;
    }

    public static ProgressImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the layout's own root; addView then attaches it, which
        // needs a non-null parent.
        View root = inflater.inflate(Layouts.progressImage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressImageBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // firstImage is filled from ViewIds.progressFirstImage, not ViewIds.firstImage, so
            // this layout's image ids differ from ImageTextBinding's.
            id = ViewIds.progressFirstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.progressSecondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // This is the same progress bar id that ImageProgressBinding looks up.
            id = ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, reached only
            // once all four children were found.
            return new ProgressImageBinding((ConstraintLayout) rootView, titleText, firstImage,
                    secondImage, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
