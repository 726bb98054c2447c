/*
 * Binds a layout whose views are inflated straight into an existing parent, which then serves as
 * the root. bind looks up two images and a text view by id in that order, returning a binding over
 * them or throwing NullPointerException with the resource name of the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import config.Layouts;
import config.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
    private final View rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final TextView textView;

    private ImageTextBinding(View rootView, ImageView firstImage, ImageView secondImage,
            TextView textView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.textView = textView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout's views go directly into it and it becomes the
        // bound root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the non-null parent, so no addView call is needed
        // here.
        inflater.inflate(Layouts.imageText, parent);
        // The parent, not the inflated view, is bound, so the lookups search everything under the
        // parent.
        return bind(parent);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = ViewIds.firstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.secondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // rootView is kept as a plain View with no cast, so any parent type is accepted.
            return new ImageTextBinding(rootView, firstImage, secondImage, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
