/*
 * Binds the camera overlay layout, which needs an overlay image and a back button under a
 * ConstraintLayout root. inflate creates CameraResourceIdsTwo.cameraOverlay detached, adds it to
 * the parent if asked, then calls bind. bind throws a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldavex.camera.CameraIds;
import com.jaldavex.camera.CameraResourceIdsTwo;

public final class CameraOverlayBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView overlayImage;
    public final ImageButton cameraBackButton;

    private CameraOverlayBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageButton imageButton) {
        this.rootView = constraintLayout;
        this.overlayImage = imageView;
        this.cameraBackButton = imageButton;
    }

    public static CameraOverlayBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached, so the caller places getRoot in the hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CameraOverlayBinding bind(@NonNull View view) {
        // Checked first, so if both views are missing, only overlayImage is named in the error.
        int id = CameraIds.overlayImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = CameraIds.cameraBackButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                // The root view is cast directly, so a root that is not a ConstraintLayout throws
                // ClassCastException here.
                return new CameraOverlayBinding((ConstraintLayout) view, imageView, imageButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CameraOverlayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(CameraResourceIdsTwo.cameraOverlay, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
